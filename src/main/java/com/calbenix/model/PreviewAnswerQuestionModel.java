package com.calbenix.model;

import java.io.Serializable;

/**
 * A recorded answer to preview before submitting: the question, the recording and the mode it
 * was answered in. usedTime is in milliseconds.
 */
public class PreviewAnswerQuestionModel implements Serializable {
    public int paperId;
    public String paperName;
    public int modelId;
    public int currentModel;
    public int testType;
    public String targetPath;
    public long usedTime;
    public String analysisResult;
    public PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean question;
}
