/*
 * Reports whether the student has rated a correction. It pairs ifEvaluate with rating entries,
 * each holding a score, an opinion, an evaluateDate as a long and the correction record id.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

//是否已评价
public class InterviewCorrectCommentCheckBean implements Serializable {
    public int ifEvaluate;

    //学生批改评价详情（学生已评价时返回对象，未评价时返回null）
    public List<StudentEvaluateCorrectionListBean> studentEvaluateCorrectionList;

    public static class StudentEvaluateCorrectionListBean implements Serializable {

        public int id;
        public long evaluateDate;
        public int score;
        public int teacherCorrectionRecordId;
        public String  opinion;
    }
}
