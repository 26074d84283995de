package com.calbenix.model;

/**
 * Sticky EventBus event from the practice room, for example when a teacher removes the user.
 */
public class RoomMessageEvent {
    public String message;

    public RoomMessageEvent(String message) {
        this.message = message;
    }
}
