/*
 * Wraps a status code and a list of DataBean entries, each describing one class with its price,
 * student count and average score.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TeacherClassBean implements Serializable {


    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * avgScore is a float while price is kept as a String.
         */
        public float avgScore;
        public int classStatus;
        public int pkScheduleClassId;
        public String pkScheduleClassKcTypeName;
        public String pkScheduleClassName;
        public int pkScheduleClassType;
        public String price;
        public int studentNum;
        public String whens;
    }
}
