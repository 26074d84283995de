package com.calbenix.model;

import java.io.Serializable;

/**
 * A year of past exam papers; areaName holds the year.
 */
public class RealTestYearBean implements Serializable {
    public String areaName;
}
