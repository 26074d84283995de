package com.calbenix.model;

import java.io.Serializable;

/**
 * Reply of the practice-room endpoints: {"success": true, "message": "...", "t": {...}}. The
 * payload sits under "t".
 */
public class BaseBean<T> implements Serializable {
    public boolean success;
    public String message;
    public T t;
}
