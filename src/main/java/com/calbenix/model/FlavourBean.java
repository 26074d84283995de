/*
 * Holds an id, name, checked flag and subject state, set through the only constructor. The class
 * has no no-arg constructor.
 */
package com.calbenix.model;

import java.io.Serializable;

public class FlavourBean implements Serializable {
    public int mId;
    public String mName;
    public boolean mIsChecked;
    public int mSubjectState;

    public FlavourBean(int id, String name, boolean isChecked, int subjectState) {
        mId = id;
        mName = name;
        mIsChecked = isChecked;
        mSubjectState = subjectState;
    }
}
