package com.calbenix.model;

import java.io.Serializable;

/**
 * The live room token: {"success": true, "entity": "token"}.
 */
public class LivePlayDataBean implements Serializable {
    public boolean success;
    public String entity;
}
