package com.calbenix.model;

/**
 * One chat message of a live room: sender name and role (the live SDK's user type as text), the
 * message text and an optional link.
 */
public class ChatEntity {
    public String mUserName;
    public String mUserRole;
    public String mMsg;
    public String url;
}
