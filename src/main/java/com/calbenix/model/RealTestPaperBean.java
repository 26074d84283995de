package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of past exam papers.
 */
public class RealTestPaperBean implements Serializable {
    public PageInfoBean pageInfo;

    public static class PageInfoBean implements Serializable {
        public List<ListBean> list;

        /**
         * One paper; userIsDone tells whether the user has done it.
         */
        public static class ListBean implements Serializable {
            public int id;
            public String paperMainName;
            public String howManyPersonDone;
            public String userIsDone;
        }
    }
}
