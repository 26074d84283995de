package com.calbenix.model;

import java.io.Serializable;

/**
 * Whether a course evaluation is due: {"status": 200, "data": {...}}.
 */
public class PingJiaBean implements Serializable {
    public int status;
    public DataBean data;

    /**
     * lastTime is "yyyy-MM-dd HH:mm:ss"; the ids are numbers sent as text.
     */
    public static class DataBean implements Serializable {
        public boolean ifShow;
        public String lastTime;
        public String scheduleId;
        public String studentId;
    }
}
