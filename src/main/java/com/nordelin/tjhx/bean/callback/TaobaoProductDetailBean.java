package com.nordelin.tjhx.bean.callback;

/**
 * The same product details as CopyTxtDetailBean, looked up by Taobao id.
 */
public class TaobaoProductDetailBean extends CopyTxtDetailBean {
}
