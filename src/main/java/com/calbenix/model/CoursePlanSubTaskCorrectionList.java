/*
 * Holds a study-plan sub-task response. Each task category (correction, homework, resource, online
 * course, mock exam) arrives as a wrapper whose records list contains RecordsBean rows, while
 * planStudyRecordList holds rows directly. A single RecordsBean type serves every category, with
 * prefixed field groups (corr, hw, rsrc, course, exam) placed side by side next to shared fields
 * such as taskName, startTime and endTime. Client-side fields at the end of RecordsBean start with
 * non-null defaults.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each wrapper field is null when its key is missing from the response.
 */
public class CoursePlanSubTaskCorrectionList implements Serializable {

    public CoursePlanSubTaskCorrectionListBean planSubTaskCorrectionList;//课程内：直播 作业 资源 在线

    public CoursePlanSubTaskCorrectionListBean planSubTaskHomeworkList;//作业列表
    public CoursePlanSubTaskCorrectionListBean planSubTaskResourceList;//资料列表
    public CoursePlanSubTaskCorrectionListBean planSubTaskOnlineCourseList;//在线课程列表
    public CoursePlanSubTaskCorrectionListBean planSubTaskMockExamList;//模拟考试列表
    /**
     * Unlike the fields above, this list holds RecordsBean rows without the records wrapper.
     */
    public List<CoursePlanSubTaskCorrectionListBean.RecordsBean> planStudyRecordList;//列表数据


    /**
     * Its only content is the records list, which is null unless the server sends it.
     */
    public static class CoursePlanSubTaskCorrectionListBean implements Serializable {
        public List<RecordsBean> records;

        /**
         * Its fields are grouped by prefix. Most values arrive as Strings even where they look
         * numeric.
         */
        public static class RecordsBean implements Serializable {

            public String attr1;
            public String attr2;
            public String attr3;
            public String attr4;
            public String conditionType;
            public String subTaskType;

            public String corrExaminationPaperName;
            public String corrTaskName;
            /**
             * corrTaskSort is an int, but hwTaskSort, rsrcSort, examSort and courseSort are
             * Strings. Sorting on those compares text, so "10" comes before "9" unless the values
             * are parsed first.
             */
            public int corrTaskSort;
            public String corrTaskStartTime;
            public String corrTaskEndTime;
            public String corrType;

            public String courseExamPointFirstLevel;
            public String courseExamPointFirstLevelId;
            public String courseExamPointSecondLevel;
            public String courseExamPointSecondLevelId;
            public String courseSort;
            public String courseTaskName;
            public String courseTaskStartTime;
            public String courseTaskEndTime;
            public String courseTeacherIds;


            public String hwTaskName;
            public String hwTaskSort;
            public String hwTaskStartTime;
            public String hwTaskEndTime;


            public String rsrcExamPointFirstLevel;
            public String rsrcExamPointFirstLevelId;
            public String rsrcExamPointSecondLevel;
            public String rsrcExamPointSecondLevelId;
            public String rsrcSort;
            public String rsrcTaskName;
            public String rsrcTaskStartTime;
            public String rsrcTaskEndTime;

            public String examExaminationPaperName;
            public String examSort;
            public String examTaskName;
            public String examTaskStartTime;
            public String examTaskEndTime;

            public String richContent;
            public String taskUniversal1;
            public String taskUniversal3;

            //是否展示排序item
            public boolean isShowSecondItem = true;


            /**
             * id is an int, while the foreign keys below, such as fkExaminationPaper and fkFolder,
             * are Strings.
             */
            public int id;
            /**
             * 试卷id
             */
            public String fkExaminationPaper;
            /**
             * 0-模拟考试，1-综合测试
             */
            public String examType;
            /**
             * 试题量
             */
            public String questionTotalNum;

            /**
             * 任务名字
             */
            public String taskName;
            /**
             * 任务开始时间
             */
            public String startTime;
            /**
             * 任务结束
             */
            public String endTime;
            /**
             * 作业性质
             */
            public String hwType;
            /**
             * 作业文档类型 0 --- > 文档
             */
            public String rsrcType;


            /**
             * 服务编号
             */
            public String fkService;
            /**
             * 直播间编号
             */
            public String courseLiveRoomId;
            /**
             * 老师名字
             */
            public String courseTeacherNames;
            /**
             * 课程形式 1：点播 2 直播 3 完成
             */
            public int courseType;
            /**
             * 资料id
             */
            public String fkFolder;
            /**
             * 资料名称
             */
            public String folderName;

            /**
             * 活动总人数
             */
            public int totalNum;
            /**
             * 任务完成度100%时间
             */
            public String recFinishTime;
            /**
             * 作答时间
             */
            public String paperMainAnswerTime;


            /**
             * 纸卷编号
             */
            public String paper;


            public String userId;
            public String paperQuestionTotalNum;

            /**
             * 模拟考试id
             */
            public String fkExamV2MockExamId;


            public int liveStatus;
            public String lvLiveId;
            public int lvLiveMode;
            public String lvReplayId;
            public int lvReplayTrialDurationMin;
            /**
             * With vodDurationSec, this forms a minutes-and-seconds pair. For example, 3 and 20
             * amount to 200 seconds in total.
             */
            public int vodDurationMin;
            public int vodDurationSec;
            public String rsrcAttachmentName;
            public String rsrcAttachmentUrl;
            public String paperName;
            public int lvTouristModeFlag;


            /**
             * A String flag, unlike the int lvTouristModeFlag and lvLiveMode, so checks must
             * compare text.
             */
            public String lvReplayFlag;
            public int vodTrialDurationMin;


            /**
             * These client-side fields start as empty strings or an empty list, so reading them
             * right after construction never yields null. A JSON null from Gson still replaces
             * them.
             */
            public String fkPlanStudyRecord = "";
            public String recRemark = "";
            public String taskUniversal2 = "";
            /**
             * Lets a row carry nested RecordsBean children. It starts as an empty ArrayList, not
             * null.
             */
            public ArrayList<RecordsBean> courserRecords = new ArrayList<>();
            public String videoDownloadPath = "";
            public String recStatus = "";


        }
    }


}
