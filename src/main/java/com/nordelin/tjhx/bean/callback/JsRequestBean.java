/*
 * Holds three text identifiers with plain accessors and no checks.
 */
package com.nordelin.tjhx.bean.callback;

public class JsRequestBean {
    private String memberId;
    /**
     * The snake_case fields keep their underscores in the getter and setter names, so renaming one
     * field means renaming its accessors to match.
     */
    private String relation_id;
    private String special_id;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
}
