/*
 * Plain serializable record of one homework task item, with its scheduling times, audit fields and
 * a linked examination paper id.
 */
package com.calbenix.model;

import java.io.Serializable;

public class TaskSubBean implements Serializable {

    public String id;
    public String planStudyRecordId;
    public String fkService;
    public String fkFolder;
    /**
     * hwType and fkExaminationPaper are ints and read 0 when unset; every other field is a String
     * and reads null.
     */
    public int hwType;
    public String hwTaskName;
    public String hwTaskSort;
    public String hwTaskStartTime;
    public String hwTaskEndTime;
    public String deleteFlag;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public int fkExaminationPaper;
    public String corrExaminationPaperName;
    public String questionTotalNum;
    public String ids;
}
