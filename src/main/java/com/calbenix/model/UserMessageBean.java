/*
 * Holds one page of message conversations: paging data, an aiFlag string and a list of
 * LetterListBean entries.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class UserMessageBean implements Serializable {

    public PageBean page;
    public String aiFlag;
    public List<LetterListBean> letterList;

    /**
     * Each entry keeps its unread, letter, system, friend and group counts as ints and its raw
     * message JSON in msgJson as a String.
     */
    public static class LetterListBean implements Serializable {

        public String msgContentId;
        public int type;
        public String content;
        public int status;
        /**
         * Like the other int counters here, reads 0 when never set.
         */
        public int unReadNum;
        public String showname;
        public String updateTime;
        public int id;
        public int cusId;
        public int letterNum;
        public int receivingCusId;
        public String msgNoticeType;
        public String addTime;
        public String msgJson;
        public int systemNum;
        public int friNum;
        public int groupNum;
    }
}
