package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cached answers of one paper, stored as JSON.
 */
public class TestAnswerSimple implements Serializable {
    public int paperId;
    public ArrayList<TestAnswerDetailBean> mAnswerList;

    public int getPaperId() {
        return paperId;
    }

    public ArrayList<TestAnswerDetailBean> getMAnswerList() {
        return mAnswerList;
    }
}
