/*
 * Carries three indexes for a page jump: the question shown now, the target question and the
 * target page.
 */
package com.calbenix.model;

import java.io.Serializable;

public class TestPageJumpBean implements Serializable {
    public int mCurrentQuestionIndex;
    public int mTargetQuestionIndex;
    public int mTargetPageIndex;

    /**
     * Stores the arguments without range checks, so negative or out-of-range indexes pass through
     * unchanged.
     */
    public TestPageJumpBean(int currentQuestionIndex, int targetQuestionIndex, int targetPageIndex) {
        this.mCurrentQuestionIndex = currentQuestionIndex;
        this.mTargetQuestionIndex = targetQuestionIndex;
        this.mTargetPageIndex = targetPageIndex;
    }
}
