/*
 * Holds the saved rating after a submission. Its score is a String, unlike the int score in
 * InterviewCorrectCommentCheckBean.
 */
package com.calbenix.model;

import java.io.Serializable;

//批改评价成功
public class InterviewCorrectCommentSuccessBean implements Serializable {

    public StudentEvaluateCorrectionBean studentEvaluateCorrection;

    public static class StudentEvaluateCorrectionBean implements Serializable {
        public int id;
        public String score;
        public String opinion;
        public int teacherCorrectionRecordId;
    }
}
