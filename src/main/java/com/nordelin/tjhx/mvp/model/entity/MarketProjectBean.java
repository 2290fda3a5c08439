package com.nordelin.tjhx.mvp.model.entity;

/**
 * 只针对商品而言，与项目有区别
 */
public class MarketProjectBean {
}
