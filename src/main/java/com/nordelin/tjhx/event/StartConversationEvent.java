/*
 * Carries one phone number string, set through the constructor.
 */
package com.nordelin.tjhx.event;

public class StartConversationEvent {
    public String phone;

    public StartConversationEvent(String phone) {
        this.phone = phone;
    }
}
