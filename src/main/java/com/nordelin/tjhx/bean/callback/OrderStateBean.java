package com.nordelin.tjhx.bean.callback;

/**
 * Public fields mirror the WeChat Pay order-query reply. return_code only reports that the call
 * went through. Read result_code and trade_state for the payment outcome.
 */
public class OrderStateBean {
        /*
        返回参数	参数描述
        return_code	通信标识，非交易标识，交易是否成功需要查看result_code来判断
        return_msg	通信错误信息，非return_code为SUCCESS时，返回信息为错误原因。例如：
        签名失败
        参数格式校验错误
        以下字段在return_code为SUCCESS的时候有返回
        appid	微信分配的小程序ID
        mch_id	微信支付分配的商户号
        nonce_str	随机字符串，不长于32位。
        sign	签名
        result_code	SUCCESS/FAIL
        错误返回的信息描述
        openid	用户在商户appid下的唯一标识
        trade_state	SUCCESS—支付成功

REFUND—转入退款

NOTPAY—未支付

CLOSED—已关闭

REVOKED—已撤销（付款码支付）

USERPAYING--用户支付中（付款码支付）

PAYERROR--支付失败(其他原因，如银行返回失败)

             */

    public String return_code;
    public String return_msg;
    public String result_code;
    public String trade_state;
    public String trade_state_desc;

}
