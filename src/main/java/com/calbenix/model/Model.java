package com.calbenix.model;

import java.io.Serializable;

/**
 * Common server reply of the newer endpoints, with the same shape as PublicBean:
 * {"success": true, "message": "...", "entity": {...}}.
 */
public class Model<T> implements Serializable {
    public boolean success;
    public String message;
    public T entity;
}
