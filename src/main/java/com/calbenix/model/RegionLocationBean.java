/*
 * Wraps the region choices in entity, each giving an id with a short and a full name.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The regions offered for choosing.
 */
public class RegionLocationBean implements Serializable {
    public List<EntityBean> entity;

    public static class EntityBean implements Serializable {
        public int id;
        public String name;
        public String fullName;
    }
}
