package com.calbenix.model;

import java.io.Serializable;

/**
 * A teacher's interview correction as the screen shows it: labels (comma-separated), the three
 * recording paths and the written comment.
 */
public class InterviewCorrectRecordBean implements Serializable {
    public String labels;
    public String commentAllPath;
    public String commentExpressPath;
    public String commentContentPath;
    public String commentStr;

    public InterviewCorrectRecordBean(String labels, String commentAllPath, String commentExpressPath,
                                      String commentContentPath, String commentStr) {
        this.labels = labels;
        this.commentAllPath = commentAllPath;
        this.commentExpressPath = commentExpressPath;
        this.commentContentPath = commentContentPath;
        this.commentStr = commentStr;
    }
}
