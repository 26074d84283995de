package com.calbenix.model;

import java.io.Serializable;

/**
 * An area of past exam papers.
 */
public class RealTestAreaBean implements Serializable {
    public int id;
    public String areaName;
}
