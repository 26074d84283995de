package com.calbenix.model;

import java.io.Serializable;

/**
 * Parameters of a live-room sign request, built by the app and sent as JSON.
 */
public class LivePlaySignBean implements Serializable {
    public String room_id;
    public String user_number;
    public String user_name;
    public String user_role;
    public String user_avatar;
}
