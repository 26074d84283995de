package com.calbenix.model;

import java.io.Serializable;

/**
 * Reply of the "changxue" endpoints: {"code": 200, "msg": "...", "data": {...}}. Callers switch
 * on code; 200 means success.
 */
public class PublicMsgBean<T> implements Serializable {
    public int code;
    public T data;
}
