package com.calbenix.model;

import java.io.Serializable;

/**
 * The video play token: {"code": 0, "msg": "...", "data": {"token": "..."}}.
 */
public class PlayTokenBean implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String token;
    }
}
