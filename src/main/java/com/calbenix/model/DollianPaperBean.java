package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * A practice paper sent to a room. It is used wherever a PaperMainBean is expected, and adds the
 * room's subject list in data.
 */
public class DollianPaperBean extends PaperMainBean {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String type;
        public String subjectTitle;
        public String subjectTitleNew;
        /**
         * Filled by the app from subjectTitle or subjectTitleNew.
         */
        public String subjectDetailsList;
        public String subjectDetailsVoice;
        /**
         * Filled by the app from subjectDetailsVoice when that is not empty.
         */
        public String subjectDetailsVoiceUrl;
    }
}
