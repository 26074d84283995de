/*
 * Pairs a display name with an int value, both set together by the single constructor.
 */
package com.calbenix.model;

import java.io.Serializable;

public class TestModeBean implements Serializable {

    public String mName;
    public int mValue;

    public TestModeBean(String name, int value) {
        this.mName = name;
        this.mValue = value;
    }
}
