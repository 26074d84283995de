/*
 * Holds one answerable item of a paper as a plain public-field record. The constructor fixes where
 * the item sits and its reference answer. The answer state starts at defaults and is written
 * straight into the fields: answers, chosen images, submit and correctness flags, AI result, error
 * index, standard, remark and time. The getters return those same fields, lists included, so
 * callers share the live lists. Java serialization of this record also needs ImageItem and
 * AiCorrectBean to be serializable.
 */
package com.calbenix.model;

import com.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's record of one answerable item of a paper: where it sits (indexes and ids), what the
 * user answered and how that was judged. mUsedTime is in milliseconds.
 */
public class TestAnswerDetailBean implements Serializable {
    public int mQuestionIndex;
    public int mPaperId;
    public int mModuleId;
    public String mModuleName;
    public int mBasicQuestionId;
    public String mBasicQuestionName;
    public int mQuestionId;
    public String mRightAnswer;
    public int mPageIndex;
    public String mPath;
    public int mType;
    public int mErrorIndex;
    public int mStandard;
    public String mRemark;
    public long mUsedTime;
    public boolean mHasQuestion;
    public boolean mHasSubmit;
    public boolean mIsCorrect;
    /**
     * Starts empty rather than null, so a new record can be appended to at once; the field is
     * public, so it can still be replaced with null.
     */
    public ArrayList<String> mAnswerList = new ArrayList<>();
    public ArrayList<ImageItem> mSelImageList = new ArrayList<>();
    public AiCorrectBean mCorrectData;

    public TestAnswerDetailBean(int questionIndex, int paperId, int moduleId, String moduleName,
                                int basicQuestionId, String basicQuestionName, int questionId,
                                String rightAnswer, int pageIndex, String path, int type) {
        mQuestionIndex = questionIndex;
        mPaperId = paperId;
        mModuleId = moduleId;
        mModuleName = moduleName;
        mBasicQuestionId = basicQuestionId;
        mBasicQuestionName = basicQuestionName;
        mQuestionId = questionId;
        mRightAnswer = rightAnswer;
        mPageIndex = pageIndex;
        mPath = path;
        mType = type;
    }

    /**
     * The answers joined with commas, or "" when there is none.
     */
    public String getAnswerStr() {
        // For a list of "A" and "C" this gives "A,C"; an empty or null list gives "".
        return mAnswerList == null ? "" : String.join(",", mAnswerList);
    }

    /**
     * Returns the live list, not a copy, so edits through it change this record.
     */
    public ArrayList<String> getMAnswerList() {
        return mAnswerList;
    }

    public ArrayList<ImageItem> getMSelImageList() {
        return mSelImageList;
    }

    public int getMBasicQuestionId() {
        return mBasicQuestionId;
    }

    public boolean getMHasSubmit() {
        return mHasSubmit;
    }

    public int getMModuleId() {
        return mModuleId;
    }

    public int getMPaperId() {
        return mPaperId;
    }

    public String getMPath() {
        return mPath;
    }

    public int getMQuestionId() {
        return mQuestionId;
    }

    public String getMRemark() {
        return mRemark;
    }

    public int getMStandard() {
        return mStandard;
    }

    public int getMType() {
        return mType;
    }

    public long getMUsedTime() {
        return mUsedTime;
    }
}
