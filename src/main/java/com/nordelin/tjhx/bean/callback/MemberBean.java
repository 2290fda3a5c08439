/*
 * Carries a member summary on top of BaseBean: a total count, first- and second-level figures, two
 * flags kept as text, and a list of MemberListBean rows for individual members. Every value is a
 * plain field with a getter and setter. Nothing here derives the totals from the list, so count
 * need not match the list size.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class MemberBean extends BaseBean {
    /**
     * Counts are kept as strings, so numeric use requires parsing. A null or non-numeric value
     * fails only at that point.
     */
    private String count;
    private String firstLevelMember;
    /**
     * The spelling Levle is part of both accessor names, so callers must use getSecondLevleMember
     * and setSecondLevleMember exactly.
     */
    private String secondLevleMember;
    /**
     * These two flags are strings rather than booleans. Which values count as set is decided
     * wherever they are read, not here.
     */
    private String isCall;
    private String isCopyPhone;
    /**
     * Null until set. The setter keeps the given list itself, so later changes to that list show
     * through the getter.
     */
    private List<MemberListBean> memberList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFirstLevelMember() {
        return firstLevelMember;
    }

    public void setFirstLevelMember(String firstLevelMember) {
        this.firstLevelMember = firstLevelMember;
    }

    public String getSecondLevleMember() {
        return secondLevleMember;
    }

    public void setSecondLevleMember(String secondLevleMember) {
        this.secondLevleMember = secondLevleMember;
    }

    public String getIsCall() {
        return isCall;
    }

    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getIsCopyPhone() {
        return isCopyPhone;
    }

    public void setIsCopyPhone(String isCopyPhone) {
        this.isCopyPhone = isCopyPhone;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * One row per member in the enclosing list. It is static, so a row can be created without a
     * MemberBean instance.
     */
    public static class MemberListBean {
        private String memberId;
        private String nickName;
        private String headFace;
        private String phone;
        private String levelImg;
        private String lastLoginTime;
        /**
         * The only numeric field in the row. It reads 0 when never set, while the text fields read
         * null.
         */
        private int directMemberCount;
        private String isOrder;
        private String isStandards;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadFace() {
            return headFace;
        }

        public void setHeadFace(String headFace) {
            this.headFace = headFace;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getDirectMemberCount() {
            return directMemberCount;
        }

        public void setDirectMemberCount(int directMemberCount) {
            this.directMemberCount = directMemberCount;
        }

        public String getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public String getIsStandards() {
            return isStandards;
        }

        public void setIsStandards(String isStandards) {
            this.isStandards = isStandards;
        }
    }
}
