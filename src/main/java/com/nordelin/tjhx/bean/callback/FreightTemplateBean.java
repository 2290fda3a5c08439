/*
 * Holds a long template_id and a name, with accessors named after the underscored field.
 */
package com.nordelin.tjhx.bean.callback;

public class FreightTemplateBean {
    private long template_id;
    private String name;

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
