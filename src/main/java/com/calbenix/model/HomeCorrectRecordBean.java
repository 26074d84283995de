/*
 * Wraps one PaperMainBean read from the examV2PaperMain key.
 */
package com.calbenix.model;

import java.io.Serializable;

public class HomeCorrectRecordBean implements Serializable {
    public PaperMainBean examV2PaperMain;
}
