/*
 * Groups a list of answer details under one type string for an answer sheet.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TestAnswerSheetBean implements Serializable {

    public String mType;
    public ArrayList<TestAnswerDetailBean> mAnswers = new ArrayList<>();


    public TestAnswerSheetBean() {
    }

    /**
     * Stores the given list reference itself; passing null leaves mAnswers null, unlike the
     * no-argument constructor, which keeps an empty list.
     */
    public TestAnswerSheetBean(String type, ArrayList<TestAnswerDetailBean> answers) {
        this.mType = type;
        this.mAnswers = answers;
    }
}
