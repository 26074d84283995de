package com.calbenix.model;

import java.io.Serializable;

/**
 * Reply of the pay-detection check. No fields are read.
 */
public class PayDetectionBean implements Serializable {
}
