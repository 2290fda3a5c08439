/*
 * Carries one boolean flag, read through isCoverWork and set through the constructor or
 * setCoverWork. The no-argument constructor leaves the flag false.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：NewProjectEvent
 */
public class NewProjectEvent {
    private boolean isCoverWork;

    public NewProjectEvent(){

    }
    public NewProjectEvent(boolean isCoverWork) {
        this.isCoverWork = isCoverWork;
    }

    public boolean isCoverWork() {
        return isCoverWork;
    }

    public void setCoverWork(boolean coverWork) {
        isCoverWork = coverWork;
    }
}
