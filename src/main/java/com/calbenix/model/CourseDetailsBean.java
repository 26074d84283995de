package com.calbenix.model;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.baijiayun.download.DownloadModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of a course: its info, chapters (fKpoints with their childKpoints), teachers, the
 * classes of an interview camp and the courses of a package. It travels in Intents, so every
 * nested bean is Serializable too.
 */
public class CourseDetailsBean implements Serializable {
    public CourseInfoBean courseInfo;
    public ArrayList<FKpointsBean> fKpoints;
    public List<TeacherDetailsBean.TeacherBean> newTeacherList;
    /**
     * Classes of an interview camp (same entries as courseInfo.eduCourseClass).
     */
    public List<CourseInfoBean.CourseLiBaoBean> eduCourseClass;
    /**
     * Courses of a package. The capitalised name is the server key.
     */
    public List<CourseListBean.CourseMergeListBean> CoursePackageList;
    public int freeChapterId;
    public boolean isFav;
    /**
     * The most recent live chapter, if any.
     */
    public RencentLiveBean rencentLive;

    public static class RencentLiveBean implements Serializable {
        public int id;
        public int orderStatus;
    }

    /**
     * Correction counts that go with an order, filled by the app.
     */
    public static class CourseExtraBean implements Serializable {
        public String courseClassName;
        public int interviewCorrectNum;
        public int courseCompositionCorrectionNum;
        public int coursePaperCorrectionNum;
        public int courseQuestionsCorrectionNum;
    }

    /**
     * The course itself. Prices are decimal numbers sent as text; isok tells whether the user
     * owns the course.
     */
    public static class CourseInfoBean implements Serializable {
        public int id;
        public String name;
        public String logo;
        public String mobileLogo;
        public String packageLogo;
        public String context;
        public String coursetag;
        public String currentprice;
        public String yhPrice;
        public String deadlineTime;
        public String provinceIds;
        public String weixin;
        public String wxImg;
        public int buycount;
        public int maxBuyCount;
        public int buySet;
        public int courseSet;
        public int interviewCorrectNum;
        public int isDataPost;
        public boolean isok;
        public boolean ksTime;
        public boolean tsTime;
        public List<CourseLiBaoBean> eduCourseClass;

        /**
         * One class (bundle) of an interview camp. isCheck is the app's selection state.
         */
        public static class CourseLiBaoBean implements Serializable {
            public int id;
            public String courseClassName;
            public double courseClassPrice;
            public int courseCompositionCorrectionNum;
            public int coursePaperCorrectionNum;
            public int courseQuestionsCorrectionNum;
            public int isCoupon;
            public boolean isCheck;
        }
    }

    /**
     * A chapter. isOpen is the app's expanded state.
     */
    public static class FKpointsBean implements Serializable {
        public int id;
        public String name;
        public boolean isOpen;
        public List<ChildKpointsBean> childKpoints;

        /**
         * A section (video, live, replay or paper). Server fields are mixed with app state:
         * isok, parentId/parentIndex/childIndex, parentName, courseName/courseLogo, isOpen,
         * isCheck, isAiChecked, state, bjyToken, the download paths and the download objects.
         * courseVideoType: 1 recorded, 2 live, 3 on demand.
         */
        public static class ChildKpointsBean implements Serializable {
            public int id;
            public String name;
            public int courseId;
            public String courseName;
            public String courseLogo;
            public int parentId;
            public String parentName;
            public int parentIndex;
            public int childIndex;
            public int courseVideoType;
            public int liveMode;
            //1直播中，0直播未开始，-1直播结束
            public int livePlayStatu;
            public String liveStartTime;
            public String liveEndTime;
            public String liveTime = "";
            public String ccLiveId;
            public String recordId;
            public String videourl;
            public String subtitle;
            public String courseware = "";
            public int teacherId;
            public String teacherName;
            public String teacherPicPath;
            public int freeMinute;
            public int touristIsFree;
            public int watchTime;
            public int orderStatus;
            public int studyStatus;
            public int paperId;
            public int fkAiUserInfo;
            public double percent;
            public int state;
            public boolean isok;
            public boolean isOpen;
            public boolean isCheck;
            public boolean isAiChecked;
            public String bjyToken;
            public String videoDownloadPath = "";
            public String paperDownloadPath = "";
            public DownloadInfo downloadInfo;
            public DownloadModel downloadModel;
            public DownloadModel singleDownloadModel;
        }
    }
}
