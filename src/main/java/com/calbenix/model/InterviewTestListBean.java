/*
 * Models the paged interview-question reply as plain serializable fields; callers reach each
 * question through list.list, which carries its paper id and name, answered flag and content.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of interview questions: {"list": {"list": [...]}}.
 */
public class InterviewTestListBean implements Serializable {
    public ListBeanX list;

    public static class ListBeanX implements Serializable {
        public List<ListBean> list;

        /**
         * One question; doneQst 1 means answered.
         */
        public static class ListBean implements Serializable {
            public int id;
            public int paperId;
            public String paperName;
            public int doneQst;
            public String questionView;
            /**
             * Type is text here, while PaperMainBean keeps smallMainType as an int.
             */
            public String smallMainType;
            public String smallMainQuestionContent;
            public String smallMainNumberOfExercises;
        }
    }
}
