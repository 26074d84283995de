package com.calbenix.model;

import java.io.Serializable;

/**
 * Reply of the paper-detail endpoints: {"examV2PaperMain": {...}}.
 */
public class PaperDetailBean implements Serializable {
    public PaperMainBean examV2PaperMain;
}
