package com.calbenix.model;

import java.io.Serializable;

/**
 * The handout of a live chapter: {"success": true, "entity": {"courseware": "..."}}.
 */
public class LiveJiangyiBean implements Serializable {
    public boolean success;
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        public String courseware;
    }
}
