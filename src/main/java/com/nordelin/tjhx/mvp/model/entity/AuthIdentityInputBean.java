/*
 * Pairs one identity name with a checked flag; the flag is false and the name null until their
 * setters are called.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class AuthIdentityInputBean {
    private String identityName;
    private boolean checked;

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
