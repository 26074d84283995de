package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answers of an interview paper, built by the app and sent as JSON.
 */
public class InterviewTestSubmitPaperBean implements Serializable {
    public int userId;
    public int paperId;
    public int moduleId;
    public int classId;
    public List<StudentSubmitRecordsBean> studentSubmitRecords;

    /**
     * type: 1 audio, 2 other.
     */
    public static class StudentSubmitRecordsBean implements Serializable {
        public int smallQuestionId;
        public String answer;
        public int type;
        public int answerType;
    }
}
