package com.calbenix.model;

import java.io.Serializable;

/**
 * One step of a parcel's route.
 */
public class LogisticsBean implements Serializable {
    public String opTime;
    public String scanType;
    public String memo;
}
