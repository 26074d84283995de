/*
 * Collects question-practice statistics and two lists of examination points, one general and one
 * built from interview questions, both of ExamV2ExaminationPointListBean.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TestCategoryBean implements Serializable {

    public int allQuestionSum;
    public String questionsDays;
    public int todayDoneQstNum;
    public String weakPointName;
    public String weakPointAccuracy;
    public int userAnswerRecorSum;
    /**
     * pjdtzql and accuracy are floats, while weakPointAccuracy is a String.
     */
    public float pjdtzql;
    public float accuracy;
    public List<ExamV2ExaminationPointListBean> examV2ExaminationPointList;
    public List<ExamV2ExaminationPointListBean> examV2ExaminationPointsByInterviewQuestionList;
}
