package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Lucky draws of a live room; newDate is the server's current time.
 */
public class LuckyDrawListBean implements Serializable {
    public String newDate;
    public List<LuckyDrawBean> lotteryMainRecordList;

    /**
     * One draw; lotteryMainRecordDuration is in minutes.
     */
    public static class LuckyDrawBean implements Serializable {
        public int id;
        public String lotteryMainRecordPrizeName;
        public String lotteryMainRecordAwardNote;
        public String lotteryMainRecordSendTime;
        public int lotteryMainRecordDuration;
    }
}
