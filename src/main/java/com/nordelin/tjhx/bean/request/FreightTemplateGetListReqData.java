/*
 * Has no fields, so instances carry no parameters for the freight template list.
 */
package com.nordelin.tjhx.bean.request;

public class FreightTemplateGetListReqData {
}
