package com.calbenix.model;

import java.io.Serializable;

/**
 * Common server reply: {"success": true, "message": "...", "entity": {...}}. entity holds the
 * payload of type T and may be null when success is false.
 */
public class PublicBean<T> implements Serializable {
    public boolean success;
    public String message;
    public T entity;
}
