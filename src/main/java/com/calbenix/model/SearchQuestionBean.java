/*
 * Carries one page of search hits as pageInfo.list; each hit gives its id, type, content and the
 * papers it came from.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questions found by a search.
 */
public class SearchQuestionBean implements Serializable {
    public PageInfoBean pageInfo;

    public static class PageInfoBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public int id;
            /**
             * Type is text here, while PaperMainBean keeps smallMainType as an int.
             */
            public String smallMainType;
            public String smallMainQuestionContent;
            public List<SmallQuestionFromListBean> examV2SmallQuestionFromList;
        }

        /**
         * The paper a question comes from.
         */
        public static class SmallQuestionFromListBean implements Serializable {
            public String paperMainName;
        }
    }
}
