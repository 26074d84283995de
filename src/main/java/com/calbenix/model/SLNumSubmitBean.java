package com.calbenix.model;

import java.io.Serializable;

/**
 * One product line of a correction-count purchase, built by the app.
 */
public class SLNumSubmitBean implements Serializable {
    public String productId;
    public String amount;
}
