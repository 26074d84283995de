/*
 * Names one accumulation category by its id.
 */
package com.calbenix.model;

import java.io.Serializable;

/**
 * One accumulation category.
 */
public class AccurateProgressJiLeiSubjectsItemModel implements Serializable {
    public int id;
    /**
     * Display name of the category.
     */
    public String accumulateTypeName;
}
