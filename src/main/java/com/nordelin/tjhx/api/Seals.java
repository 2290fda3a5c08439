/*
 * Declares the app's HTTP API as a Retrofit service interface. The Retrofit instance that creates
 * it must have an RxJava 1 call adapter registered, because every method returns an rx Observable
 * or Single of a response bean. Nearly every method sends the same six headers (appId, appVersion,
 * deviceType, checkFlagStr, requestType, token). Arguments travel as a form-encoded field map, as
 * single named fields, or as query parameters. The Pantaba calls take only query parameters and
 * return Single. No state is kept here, and each returned Observable or Single makes its request
 * only when subscribed.
 */
package com.nordelin.tjhx.api;

import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.ActivityBannerBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;
import com.nordelin.tjhx.bean.callback.CardDetailBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.EstimateCommissionDetailBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.GetSettingBean;
import com.nordelin.tjhx.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.GroupReturnBean;
import com.nordelin.tjhx.bean.callback.HeadLineBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.InvitationFriendBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.bean.callback.MemberInfoBean;
import com.nordelin.tjhx.bean.callback.MessageCenterBean;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.bean.callback.MyOrderBean;
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjhx.bean.callback.ShareBoostParamBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.bean.callback.SuperConditionBean;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.TblmActivityDataBean;
import com.nordelin.tjhx.bean.callback.TmallActBean;
import com.nordelin.tjhx.bean.callback.UpdateHeadFaceBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.bean.callback.getHelperCenterBean;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Single;

public interface Seals {

    //获取验证码
    @FormUrlEncoded
    @POST("/v1.0/member/getVerificationCodeNew.do")
    Observable<VerificationBean> getVerificationCode(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> params);

    //校验手机验证码
    @FormUrlEncoded
    @POST("/v1.0/member/verificationPhoneCode.do")
    Observable<CommonBean> verificationPhoneCode(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                 @FieldMap HashMap<String, String> params);
    //获取图片验证码
    @FormUrlEncoded
    @POST("v1.0/member/getImageCode.do")
    Observable<ImageCodeBean> getImageCode(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                           @Field("phone") String phone);
    //用户注册
    @FormUrlEncoded
    @POST("v1.0/member/setRegisterNew_2.do")
    Observable<UserLoginBean> setRegisterNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);

    //用户登录
    @FormUrlEncoded
    @POST("/v1.0/member/loginNew.do")
    Observable<UserLoginBean> login(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                    @FieldMap HashMap<String, String>params);

    //短信验证码登录
    @FormUrlEncoded
    @POST("v1.0/member/getSmsLogin.do")
    Observable<UserLoginBean> getSmsLogin(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> params);

    //一键登录
    @GET("/v1.0/member/getAliyunCertification.do")
    Observable<UserLoginBean> getAliyunCertification(@Header("checkFlagStr") String checkFlagStr,
                                                     @Query("token") String token, @Query("inviteCode") String inviteCode);

    //忘记密码
    @FormUrlEncoded
    @POST("v1.0/member/getForgetPassword.do")
    Observable<CommonBean> getForgetPassword(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);

    //获取用户基本信息
    @FormUrlEncoded
    @POST("v1.0/member/getUserBaseInfo.do")
    Observable<UserInfoBean> getUserBaseInfo(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                     @Field("token") String data);

    //微信登录
    @FormUrlEncoded
    @POST("v1.0/member/setWechatLogin.do")
    Observable<WechatLoginBean> setWechatLogin(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                @FieldMap HashMap<String, String>params);
    //获取微信号
    @FormUrlEncoded
    @POST("v2.0/member/synchronousWeChatData.do")
    Observable<CommonBean> syncWeChat(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                      @FieldMap HashMap<String, String>params);
    //删除微信
    @POST("v1.0/member/deleteWeChat.do")
    Observable<CommonBean> deleteWeChat(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //设置微信号
    @FormUrlEncoded
    @POST("/v2.0/member/setWechatId.do")
    Observable<CommonBean> setWechatId(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                       @FieldMap HashMap<String, String>params);

    //修改用户显示昵称
    @FormUrlEncoded
    @POST("v1.0/member/setNickname.do")
    Observable<CommonBean> setNickname(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                      @FieldMap HashMap<String, String>params);


    //获取轮播图列表
    @GET("/v1.0/banner/getmainBannersNew.do")
    Observable<SealsBannerBean> getmainBanners(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //获取新版淘宝轮播图列表
    @GET("/v2.0/taobao/getTaoBaoMainDataNew.do")
    Observable<SealsBannerBean> getTbMainBanners(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取分类
    @FormUrlEncoded
    @POST("v1.0/product/getType.do")
    Observable<GetTypeBean> getType(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                    @Field("size") int size);

    //获取标签详情
    @FormUrlEncoded
    @POST("v1.0/product/getProductListByLableId.do")
    Observable<AllProductsBean> getProductListByLableId(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                    @FieldMap HashMap<String, String> params);

    //获取标签详情 (v2.4.5)
    @FormUrlEncoded
    @POST("v2.4.5/product/getProductListByLableId.do")
    Observable<AllProductsBean> getProductListByLableId2_4_5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                    @FieldMap HashMap<String, String> params);

    //获取搜索商品推荐内容(淘口令复制弹出详情)
    @FormUrlEncoded
    @POST("v1.0/product/getRecommendSearchProductList.do")
    Observable<AllProductsBean> getRecommendSearchProductList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                          @Field("currPage") int currPage, @Field("pageSize") int pageSize);

    //获取Pantaba商品精选列表
    @GET("nordelin/product/list.do")
    Single<PanoramaEarthGoodsBean> getPanoramaEarthGoods(@QueryMap HashMap<String, String> params);

    //获取PantabaUrl
    @GET("nordelin/couponUrl.do")
    Single<PanoramaEarthGoodUrlBean> getPanoramaEarthGoodUrl(@Query("productId") String pId, @Query("couponPrice") String couponPrice,
                                                             @Query("type") String type, @Query("inviteCode") String inviteCode);

    //H5跳转App首页type=1,淘宝推荐页type=2
    @FormUrlEncoded
    @POST("v1.0/activity/getnoSingleUrl.do")
    Observable<SingleUrlBean> getnoSingleUrl(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                             @Field("id") String id);

    //H5活动跳转链接
    @FormUrlEncoded
    @POST("v1.0/freeActivity/getFreeActivityUrl.do")
    Observable<SingleUrlBean> getFreeActivityUrl(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                 @Field("id") String id);

    //判断当前字符串是否是活动商品(v2.5.1)
    @FormUrlEncoded
    @POST("/v2.5.1/product/judgeIsProductActivityByUrl.do")
    Observable<CopyTxtDetailBean> judgeIsProductActivityByUrl(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                           @FieldMap HashMap<String, String> params);
    //获取搜索商品列表
    @FormUrlEncoded
    @POST("v1.0/product/getRecommendProducts.do")
    Observable<AllProductsBean> getRecommendProducts(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                     @FieldMap HashMap<String, String> params);
    //获取搜索商品列表 (v2.4.5)
    @FormUrlEncoded
    @POST("v2.4.5/product/getRecommendSearchProductList.do")
    Observable<AllProductsBean> getRecommendSearchProductList2_4_5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                                   @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                                   @Field("currPage") int currPage, @Field("pageSize") int pageSize);
    //获取淘宝商品列表(通过type获取数据)
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProdcutListByType.do")
    Observable<AllProductsBean> getTbProductListByLableId(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                          @FieldMap HashMap<String, String> params);
    //获取淘宝搜索产品列表(通过key获取数据)
    @FormUrlEncoded
    @POST("/v2.0/taobao/getTaoBaoFeaturedRecommend.do")
    Observable<AllProductsBean> getTbRecommendSearchProductList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                              @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                              @FieldMap HashMap<String, String> params);

    //获取淘宝搜索旧版
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearch.do")
    Observable<AllProductsBean> getTbSearch(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                            @FieldMap HashMap<String, String> params);
    //获取淘宝搜索新版
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearchNew.do")
    Observable<AllProductsBean> getTbSearchNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                            @FieldMap HashMap<String, String> params);
    //获取分享的商品链接与海报
    @FormUrlEncoded
    @POST("v1.0/product/getShareContent.do")
    Observable<ProductShareBean> getShareContent(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);


    //获取淘宝商品品类
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoType.do")
    Observable<GetTypeBean> getTbType(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @Field("size") int size);

    //获取所有畅穿商品列表
    @FormUrlEncoded
    @POST("v1.0/product/getAllProducts.do")
    Observable<AllProductsBean> getAllProducts(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @Field("currPage") int currPage, @Field("pageSize") int pageSize);

    //获取所有畅穿商品列表 2.4.5
    @FormUrlEncoded
    @POST("v2.4.5/product/getAllProducts.do")
    Observable<AllProductsBean> getAllProducts2_4_5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @Field("currPage") int currPage, @Field("pageSize") int pageSize);

    //获取淘宝所有商品列表
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTBProductList.do")
    Observable<AllProductsBean> getTbAllProducts(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @Field("currPage") int currPage, @Field("pageSize") int pageSize);

    //根据分类获取商品列表(新版淘宝)
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductListByClass.do")
    Observable<AllProductsBean> getTbProductList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    //获取淘宝推荐商品列表(商品详情后面的推荐列表)
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductDetail.do")
    Observable<AllProductsBean> getTbRecommendProducts(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    //获取商品详情
    @FormUrlEncoded
    @POST("v1.0/product/getProductDetail.do")
    Observable<ProductDetailBean> getProductDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> map);

    //获取淘宝商品详情
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTaoBaoProductDetail.do")
    Observable<ProductDetailTbBean> getProductTbDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String> map);

    //获取淘宝商品详情(轮播入口)
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getDTKProductDetail.do")
    Observable<ProductDetailTbBean> getProductTbDetailBanner(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String> map);

    //获取带会员价的商品详情
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductDetail.do")
    Observable<ProductDetailBean> getPddProductDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> map);

    //获取淘宝商品分享文字与链接
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoShareContent.do")
    Observable<ProductShareBean> getTbShareContent(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);

    //获取拼多多商品分享url,com,标题
    @FormUrlEncoded
    @POST("v1.0/product/getPddShareContent.do")
    Observable<PddProductShareBean> getPddShareContent(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                   @FieldMap HashMap<String, String> params);
    //获取淘宝选品库
    @FormUrlEncoded
    @POST("v2.0/member/getTaoBaoAuthApi.do")
    Observable<TaobaoAuthBean> getTaoBaoAuthApi(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String> params);

    //获取淘宝商品详情
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoProductByTaobaoId.do")
    Observable<TaobaoProductDetailBean> getTaoBaoProductByTaobaoId(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                @FieldMap HashMap<String, String> params);

    //获取淘宝的adzoneOd,relationId
    @FormUrlEncoded
    @POST("v2.0/member/findTaoBaoSidAndRidApi.do")
    Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                           @FieldMap HashMap<String, String> params);

    //获取淘宝淘口令
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTaoBaoCouponUrl.do")
    Observable<TbCouponBean> getTbCouponDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String>params);

    //获取拼多多商品品类
    @FormUrlEncoded
    @POST("v1.0/product/getPddProdcutListByType.do")
    Observable<AllProductsBean> getTypeDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                              @FieldMap HashMap<String, String> params);

    //获取拼多多商品品类 v2.4.5
    @FormUrlEncoded
    @POST("v2.4.5/product/getPddProdcutListByType.do")
    Observable<AllProductsBean> getTypeDetail2_4_5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                              @FieldMap HashMap<String, String> params);

    //获取商品链接搜索商品列表
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListBySearch.do")
    Observable<AllProductsBean> getSearch(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> params);

    //获取商品链接搜索商品列表
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListBySearchNew.do")
    Observable<AllProductsBean> getSearchNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> params);

    //获取商品链接推荐列表(spikes 特价精选列表与跳转联盟)
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListByOptId.do")
    Observable<AllProductsBean> getPddRecommendProducts(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    //记录分享的商品(同享赚)
    @FormUrlEncoded
    @POST("v1.0/member/addShareRecord.do")
    Observable<CommonBean> addShareRecord(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    //设置商品的收藏
    @FormUrlEncoded
    @POST("v1.0/product/setProductCollected.do")
    Observable<CommonBean> setProductCollected(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    //获取分享商品图+二维码（1，跳转海报显示链接 2，保存图片）
    @FormUrlEncoded
    @POST("v1.0/product/getGoodSharePic.do")
    Observable<GoodSharePicBean> getGoodSharePic(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> map);

    //修改用户头像
    @Multipart
    @POST("v1.0/file/setHeadFace.do")
    Observable<UpdateHeadFaceBean> setHeadFace(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @PartMap HashMap<String, RequestBody> map);

    //修改/设置登录密码
    @FormUrlEncoded
    @POST("v1.0/member/setChangePassword.do")
    Observable<CommonBean> setChangePassword(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                @FieldMap HashMap<String, String> params);

    //退出登录
    @POST("v1.0/member/setUserLogout.do")
    Observable<CommonBean> setUserLogout(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //注销账号
    @POST("/v1.0/member/logoffAccount.do")
    Observable<CommonBean> setUserlogoffAccount(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //设置支付宝帐号
    @FormUrlEncoded
    @POST("v1.0/member/setAlipay.do")
    Observable<CommonBean> setAlipay(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);


    //绑定/换绑手机号码
    @FormUrlEncoded
    @POST("v1.0/member/setBindingPhone.do")
    Observable<UserLoginBean> setBindingPhone(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);





    //设置商品收藏
    @FormUrlEncoded
    @POST("v1.0/boutique/setGoodCollected.do")
    Observable<CommonBean> setGoodCollected(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);
    //获取精选好货
    @FormUrlEncoded
    @POST("v1.0/boutique/getGoodSelected.do")
    Observable<GoodSelectedBean> getGoodSelected(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                @FieldMap HashMap<String, String> map);
    //获取全网搜索H5帮助页Url
    @POST("v1.0/member/getSearchH5HelpUrl.do")
    Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //获取畅穿会员条件API
    @FormUrlEncoded
    @POST("v1.0/member/getSuperMemberCondition.do")
    Observable<SuperConditionBean> getSuperMemberCondition(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                     @Field("isNextCommit") int isNextCommit);
    //获取超级会员H5页面的url
    @POST("v1.0/member/getSuperMemberH5Url.do")
    Observable<GetSuperH5UrlBean> getSuperMemberH5Url(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //添加收款方式（微信，支付宝等）
    @FormUrlEncoded
    @POST("v1.0/member/setWeChat.do")
    Observable<CommonBean> setWeChat(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                          @FieldMap HashMap<String, String> params);

    //获取帮助中心列表
    @POST("v1.0/member/getHelperCenter.do")
    Observable<getHelperCenterBean> getHelperCenter(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //获取排名会员条件
    @POST("v2.0/member/getStandardCountApi.do")
    Observable<MemberInfoBean> getPromotionMembersInfo(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);
    //获取排名会员数据
    @FormUrlEncoded
    @POST("v1.0/member/getPromotionMembers.do")
    Observable<MemberBean> getPromotionMembers(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> params);
    //获取团队收益列表
    @FormUrlEncoded
    @POST("v1.0/member/getTeamReturnsList.do")
    Observable<GroupReturnBean> getGroupDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> params);

    //获取卡详情
    @POST("v1.0/member/getBankCardInfo.do")
    Observable<CardDetailBean> getBankCardInfo(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取余额详情
    @FormUrlEncoded
    @POST("v2.0/member/balanceDetailedList.do")
    Observable<BalanceDetailBean> getBalanceDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                      @FieldMap HashMap<String, String>params);

    //获取提现详情
    @POST("v1.0/order/getApplyCashDetail.do")
    Observable<ApplyCashDetailBean> getApplyCashDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取可用余额提现(判断是否可以提现)  isCash 0,1
    @POST("v1.0/order/getIsAppyCashNew.do")
    Observable<IsAppyCashBean> getIsAppyCash(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //添加提现
    @FormUrlEncoded
    @POST("v1.0/member/addApplyCash.do")
    Observable<CommonBean> addApplyCash(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);


    //获取我的预估收益
    @FormUrlEncoded
    @POST("v1.0/order/getEstimateCommissionDetail.do")
    Observable<EstimateCommissionDetailBean> getEstimateCommissionDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                                    @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                                    @FieldMap HashMap<String, String> params);

    //获取新的预估收益 （新接口）
    @FormUrlEncoded
    @POST("v2.0/member/getEarningsList_new.do")
    Observable<EstimateCommissionDetailBean> getEstimateCommissionDetailNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                                       @FieldMap HashMap<String, String> params);

    //获取最新公告详情
    @FormUrlEncoded
    @POST("v1.0/announcement/getNotice.do")
    Observable<GetNoticeBean> getNotice(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                            @FieldMap HashMap<String, String> params);

    //获取系统公告
    @POST("v1.0/banner/getBulletinListApi.do")
    Observable<HeadLineBean> getBulletinListApi(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取系统设置
    @POST("v1.0/member/getSetting.do")
    Observable<GetSettingBean> getSetting(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取协议H5页面
    @GET("v1.0/getAgreementH5")
    Observable<GetAgreementH5Bean> getAgreementH5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取我的提现详情
    @POST("v1.0/member/getProfit.do")
    Observable<GetProfitBean> getProfit(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取我的提现详情（新接口）
    @FormUrlEncoded
    @POST("v2.0/member/newGetProfit.do")
    Observable<GetProfitBean> getProfitNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                        @Field("type") int type);

    //获取我收藏的商品
    @FormUrlEncoded
    @POST("v1.0/member/getMyCollectedGood.do")
    Observable<MyCollectedGoodBean> getMyCollectedGood(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                              @FieldMap HashMap<String, String> params);

    //获取我收藏的产品
    @FormUrlEncoded
    @POST("v1.0/member/getMyCollectedProduct.do")
    Observable<AllProductsBean> getMyCollectedProduct(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                   @FieldMap HashMap<String, String> params);

    //获取我的订单列表
    @FormUrlEncoded
    @POST("v1.0/order/getMyOrder.do")
    Observable<MyOrderBean> getMyOrder(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                           @FieldMap HashMap<String, String> params);

    //获取我的淘宝订单列表
    @FormUrlEncoded
    @POST("v2.0/member/getTaobaoOrderList.do")
    Observable<MyOrderBean> getMyTbOrder(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);

    //查询未绑定会员的订单
    @FormUrlEncoded
    @POST("/v1.0/order/getFindNoMemberOrder.do")
    Observable<CommonBean> getFindNoMemberOrder(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                @FieldMap HashMap<String, String> params);

    //记录点击次数
    @FormUrlEncoded
    @POST("v1.0/activity/addClickCount.do")
    Observable<CommonBean> addClickCount(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);

    //获取邀请的朋友列表
    @POST("v1.0/member/getInvitationFriend.do")
    Observable<InvitationFriendBean> getInvitationFriend(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //判断版本更新
    @FormUrlEncoded
    @POST("v1.0/member/getVersionCheck.do")
    Observable<AboutBean> getVersionCheck(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);

    //获取在线客服信息
    @POST("v1.0/member/getOnlineService.do")
    Observable<OnlineServiceBean> getOnlineService(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //注册时触发短信推送信息
    @FormUrlEncoded
    @POST("v1.0/member/memberPush.do")
    Observable<CommonBean> memberPush(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                              @Field("phone") String  phone);

    //注册时触发短信推送信息
    @FormUrlEncoded
    @POST("v1.0/member/memberPush.do")
    Observable<CommonBean> memberPush(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                      @FieldMap HashMap<String, String> params);

    //获取用户推送消息
    @FormUrlEncoded
    @POST("v1.0/customizePush/getMessage.do")
    Observable<MessageCenterBean> getMessage(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);

    //统计图片点击量
    @FormUrlEncoded
    @POST("v1.0/banner/statisticsClick.do")
    Observable<CommonBean> statisticsClick(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> params);

    //验证该用户是否有新的版本启动信息
    @POST("/v1.0/member/checkLaunchTime.do")
    Observable<CommonBean> checkLaunchTime(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //获取动态导购
    @FormUrlEncoded
    @POST("v3.0/communityMarketing/getCommunityMarketingList.do")
    Observable<CommunityBean> getCommunityMarketingList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @FieldMap HashMap<String, String> params);

    //获取每日熱推
    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getCommunityEverydayHotList.do")
    Observable<CommunityBean> getCommunityEverydayHotList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                        @FieldMap HashMap<String, String> params);

    //获取替换内容
    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getReplaceContent.do")
    Observable<ReplaceContentBean> getReplaceContent(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                     @FieldMap HashMap<String, String> params);

    //记录社区分享
    @FormUrlEncoded
    @POST("v3.0/communityMarketing/recordCommunityShare.do")
    Observable<BaseBean> reportShare(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                     @FieldMap HashMap<String, String> params);

    //比价开关
    @POST("v1.0/banner/getActivityBanner.do")
    Observable<ActivityBannerBean> getActivityBanner(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //比价开关状态
    @POST("v1.0/activity/getActivityStatus.do")
    Observable<ActivityStatusBean> getActivityStatus(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);
    //授权口令
    @POST("v1.0/activity/getAlipayCommand.do")
    Observable<AlipayCommand> getAlipayCommand(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //活动状态-1
    @POST("v1.0/freeActivity/getFreeActivityStatus.do")
    Observable<FreeActivityStatusBean> getFreeActivityStatus(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);

    //活动跳转链接-2
    @POST("v1.0/freeActivity/getShareBoostParam.do")
    Observable<ShareBoostParamBean> getShareBoostParam(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //根据邀请码查询邀请人信息
    @FormUrlEncoded
    @POST("/v1.0/member/getInviterInfo.do")
    Observable<RegisterInputInviteBean> getInviterInfo(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String>params);


    //获取所有京东商品列表(类别)
    @FormUrlEncoded
    @POST("v2.4.0/jingdong/getJDFeaturedRecommend.do")
    Observable<AllProductsBean> getJDSelectListBySearch(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String> params);

    //获取京东商品列表（搜索）
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    Observable<AllProductsBean> getJDSearchNew(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                      @FieldMap HashMap<String, String> params);

    //获取京东商品列表（搜索）
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    Observable<AllProductsBean> getJDProductListBySearch(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);
    //获取京东商品分类
    @FormUrlEncoded
    @POST("v2.4.0/jingdong/getJDType.do")
    Observable<GetTypeBean> getJDType(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                               @Field("size") int size);

    //获取京东商品详情
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductDetail.do")
    Observable<ProductDetailTbBean> getProductJDDetail(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                       @FieldMap HashMap<String, String> map);
    //获取京东商品链接
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDShareContent.do")
    Observable<ProductShareBean> getJDShareContent(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                   @FieldMap HashMap<String, String> params);

    //获取我的京东订单列表
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDOrderList.do")
    Observable<MyOrderBean> getMyJDOrder(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                         @FieldMap HashMap<String, String> params);


    //获取淘宝精选列表（精选列表二级兼容不搜索）
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getFreePostageProductList.do")
    Observable<AllProductsBean> getFreePostageProductList(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                          @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                                          @FieldMap HashMap<String, String> map);

    //获取十点抢购分类列表（淘宝旧详情页引用）
    @FormUrlEncoded
    @POST("v2.0/tbProduct/freePostageTypeList.do")
    Observable<GetTypeBean> getTb99Type(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                        @Field("size") int size);

    //获取天猫活动数据（淘宝键盘）
    @POST("/v2.0/taobao/getTblmActivityData.do")
    Observable<TblmActivityDataBean> getTblmActivityData(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token);


    //获取天猫活动分类（淘宝首页引用）
    @FormUrlEncoded
    @POST("v2.0/taobao/getTianmaoActivity.do")
    Observable<TmallActBean> getTianmaoActivity(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlag, @Header("requestType") String requestType, @Header("token") String token,
                                             @FieldMap HashMap<String, String> map);

}
