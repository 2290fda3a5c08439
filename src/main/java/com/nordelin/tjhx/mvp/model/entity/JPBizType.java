/*
 * String business-type codes, each with a Chinese note, for comment, like, follow, recommendation,
 * works-status, goods-receipt and flow events.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface JPBizType {
    String COMMENT_REPLY = "comment_reply";//评论回复
    String COMMENT_WORKS = "comment_works";//评论作品
    String ALLOCATE_SHOOT_DEMAND = "allocate_agent_shoot_demand";//分配拍摄需求
    String FANS_FOLLOWING = "fans_following";//粉丝关注
    String FLOW_NOT_ENOUGH = "flow_not_enough";//流量不足
    String GOODS_TO_RECV = "goods_to_recv";//商品待收货
    String LIKE_COMMENT = "like_comment";//评论点赞
    String LIKE_WORKS = "like_works";//作品点赞
    String RECOMMEND_WORKS = "recommend_works";//推荐作品
    String WORKS_STATUS = "works_status";//作品状态
}
