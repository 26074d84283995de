/*
 * Holds one course's live-session payload as plain public fields: a single CourseFKpointsBean
 * section with its nested ChildKpointsBean entries, plus lists of class types, class packages,
 * teachers, merged courses and lottery records. Gson matches fields to JSON keys by name, except
 * the two free-chapter fields, which use the keys pointId and freeMinute. Every nested type
 * implements Serializable, so the whole tree can be passed through Java serialization.
 * ChildKpointsBean also carries client-side state such as selection flags, download paths and a
 * DownloadInfo next to its server fields.
 */
package com.calbenix.model;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization, every non-null field in the tree must be serializable as well, or
 * writing the object throws NotSerializableException.
 */
public class CourseLiveDateBean implements Serializable {
    /**
     * classPackageList	文案
     * classInfoList	班型
     * courseKpointTeacherList	老师
     * lotteryMainRecordList	抽奖信息
     */
    public CourseFKpointsBean courseKpoint;
    /**
     * Reuses the class-type shape from ClassPackageDetailsBean rather than a type of its own. Gson
     * leaves it null when the key is absent.
     */
    public List<ClassPackageDetailsBean.ClassInfoListBean> classInfoList;
    public List<ClassPageListBean> classPackageList;
    public List<CourseKpointTeacherListBean> courseKpointTeacherList;
    public List<TeacherDetailsBean.TeacherBean> newTeacherList;
    /**
     * Like classInfoList, this list is not printed by toString below.
     */
    public List<CourseListBean.CourseMergeListBean> courseList;
    public List<LuckyDrawListBean.LuckyDrawBean> lotteryMainRecordList;
    /**
     * Gson reads the JSON key pointId into this field and writes it back under that key. A missing
     * key leaves the int at 0.
     */
    @SerializedName(("pointId"))
    public int freeChapterId;
    /**
     * Filled from the top-level freeMinute key. This is separate from the freeMinute field inside
     * courseKpoint, which comes from the nested object.
     */
    @SerializedName(("freeMinute"))
    public int freeChapterMinute;

    @Override
    public String toString() {
        // Builds a debug string by concatenation. Lists print through their elements' toString, so
        // teacher entries, whose type has no override, show as class name and hash. Only
        // courseKpoint gives readable nested output.
        return "CourseLiveDateBean{" +
                "courseKpoint=" + courseKpoint +
                ", classPackageList=" + classPackageList +
                ", courseKpointTeacherList=" + courseKpointTeacherList +
                ", newTeacherList=" + newTeacherList +
                ", lotteryMainRecordList=" + lotteryMainRecordList +
                ", freeChapterId=" + freeChapterId +
                ", freeChapterMinute=" + freeChapterMinute +
                '}';
    }

    /**
     * Holds one course section. childKpoints holds its sub-entries, and
     * CourseFKpointsBean.toString prints every field, with childKpoints last.
     */
    public static class CourseFKpointsBean implements Serializable {
        /**
         * id : 1419
         * courseId : 247
         * name : 测试视频啊
         * lotterySet :
         * parentId : 0
         * type : 3
         * status : 0
         * addTime : 2013-01-01 11:11:11
         * sort : 1
         * playcount : 0
         * isfree : 1
         * videotype : cc
         * teacherId : 2
         * courseMinutes : 50
         * courseSeconds : 0
         * fileType :
         * courseware :
         * pageCount : 0
         * touristIsFree : 0
         * courseVideoType : 0
         * lookBack : 0
         * freeMinute : 3
         * recordId :
         * lotteryDescribe :
         * livePlayStatu : 0
         */

        public int id;
        public int courseId;
        public String name;
        public String lotterySet;
        public int parentId;
        public int type;
        public int status;
        public String addTime;
        public int sort;
        public int playcount;
        //是否收费 -0：收费；1：免费
        public int isfree;
        public String videotype;
        public String videourl;
        public int teacherId;
        public int courseMinutes;
        public int courseSeconds;
        public String videojson;
        public String fileType;
        public String courseware;
        public int pageCount;
        public int touristIsFree;
        public int courseVideoType;
        //0 未开启回看 1开启回看
        public int lookBack;
        /**
         * Read from this object's own freeMinute key, independent of the outer freeChapterMinute.
         */
        public int freeMinute;
        public String recordId;
        public String lotteryDescribe;
        /**
         * Null when the server omits the key, so any loop over it needs a null check first.
         */
        public List<ChildKpointsBean> childKpoints;

        /**
         * Sent as a String. The sample data in ChildKpointsBean shows this key arriving as null.
         */
        public String ccLiveId;
        //1直播中，0直播未开始，-1直播结束
        public int livePlayStatu;

        @Override
        public String toString() {
            return "CourseFKpointsBean{" +
                    "id=" + id +
                    ", courseId=" + courseId +
                    ", name='" + name + '\'' +
                    ", lotterySet='" + lotterySet + '\'' +
                    ", parentId=" + parentId +
                    ", type=" + type +
                    ", status=" + status +
                    ", addTime='" + addTime + '\'' +
                    ", sort=" + sort +
                    ", playcount=" + playcount +
                    ", isfree=" + isfree +
                    ", videotype='" + videotype + '\'' +
                    ", videourl='" + videourl + '\'' +
                    ", teacherId=" + teacherId +
                    ", courseMinutes=" + courseMinutes +
                    ", courseSeconds=" + courseSeconds +
                    ", videojson='" + videojson + '\'' +
                    ", fileType='" + fileType + '\'' +
                    ", courseware='" + courseware + '\'' +
                    ", pageCount=" + pageCount +
                    ", touristIsFree=" + touristIsFree +
                    ", courseVideoType=" + courseVideoType +
                    ", lookBack=" + lookBack +
                    ", freeMinute=" + freeMinute +
                    ", recordId='" + recordId + '\'' +
                    ", lotteryDescribe='" + lotteryDescribe + '\'' +
                    ", livePlayStatu=" + livePlayStatu +
                    ", childKpoints=" + childKpoints +
                    '}';
        }

        /**
         * Mixes server fields with client-only state. The fields initialised to "" or 0 start
         * non-null after construction, but an explicit JSON null from Gson still overwrites them.
         * This class has no toString, so its entries print as class name and hash.
         */
        public static class ChildKpointsBean implements Serializable {
            /**
             * addTime : 2019-01-04 11:11:11
             * ccLiveId : null
             * courseId : 247
             * courseMinutes : 51
             * courseSeconds : 51
             * fileType : null
             * freeMinute : 0
             * id : 1424
             * isfree : 0
             * name : 测试
             * pageCount : 0
             * parentId : 1423
             * playcount : 0
             * sort : 12
             * status : 1
             * teacherId : 0
             * touristIsFree : 0
             * type : 3
             * videotype : common
             */

            public String addTime;
            public String ccLiveId;
            public int courseId;
            public int courseMinutes;
            public int courseSeconds;
            public String fileType;
            public int freeMinute;
            public int id;
            public int isfree;
            public String name;
            public int pageCount;
            public int parentId;
            public int playcount;
            public int sort;
            public int status;
            public int teacherId;
            public int touristIsFree;
            public int type;
            public String videojson;
            public String videotype;
            public String videourl;
            public String logo;
            public int lookBack;
            public String courseware = "";

            public String courseName;
            public String courseLogo;
            /**
             * Capitalised name, so Gson only fills it from a key spelled exactly CcVideoUrl.
             */
            public String CcVideoUrl;
            //回看时长
            public int watchTime;
            //1直播中，0直播未开始，-1直播结束
            public int livePlayStatu;
            public int orderStatus;
            //我的课程
            public int state;
            //课程文件路径
            public String filePath = "";
            public double percent;

            //下载文件全路径
            public String fullPath = "";
            // 1：录播,2：直播,3：点播
            public int courseVideoType;
            public String liveStartTime;
            public String liveEndTime;
            //视频章节名字
            public String parentName;
            //视频一级老师名字
            public String teacherName;
            //视频一级老师头像
            public String teacherPic;

            //判断章或是节 false为章  true为节
            public boolean isok;
            public int paperId;
            //微课交流
            public String liveTime = "";
            public String microClassroomRelease;
            public String microClassroomImg;
            public String microClassroomProfile;


            /**
             * A nested homework bean from CourseHomeworkListBean. Serializing this entry also
             * serializes this object when it is set.
             */
            public CourseHomeworkListBean.AppCourseHomeWorkVoBean appCourseHomeWorkVo;
            //章或是节
            public int parentIndex;
            public int childIndex;
            //点赞  0 可点赞  1已经点赞
            public int likeNum;

            //是否选择标识
            public boolean isOpen;
            //是否是我的收藏
            public boolean isCheck;

            /**
             * Java serialization of this entry includes downloadInfo when non-null, so
             * DownloadInfo must itself be serializable then.
             */
            public DownloadInfo downloadInfo;
            //下载回看视频
            public String videoDownloadPath = "";
            //观看限制
            public int watchLimit = 0;
            //0直播或1录播
            public int liveMode = 0;

            //1开启此视频的问答答疑 0不开启
            public int ifBuyWK;

            public String recordId;
        }

    }

    /**
     * kpointId is a String here, while CourseFKpointsBean.id is an int, so matching the two
     * requires a conversion, for example "1" against 1.
     */
    public static class CourseKpointTeacherListBean implements Serializable {
        /**
         * courseId : 1
         * id : 90
         * kpointId : 1
         */

        public int courseId;
        public int id;
        public String kpointId;
        public String teacherName;
        public String teacherQrCode;
    }

    /**
     * Describes one class package. minPrice and maxPrice are doubles, so displaying them as text
     * yields forms like 111.0 unless they are formatted.
     */
    public static class ClassPageListBean implements Serializable {
        /**
         * city : 嘉定区
         * cityId : 17
         * classType : 2
         * createTime : 2019-01-04 11:11:11
         * honorImg : /uploadfile/question_picture/20190114165400_5967.jpg
         * honorType : 1
         * provinceId : 9
         * classContentApp : 456
         * classYear : 2019年
         * id : 1
         * maxPrice : 208.0
         * minPrice : 111.0
         * province : 上海市上海
         * studentEvaluateImg : /uploadfile/question_picture/20190114165515_0909.jpg
         * studentEvaluateType : 1
         * teacherType : 1
         * type : 1
         * updateTime : 2019-01-14 17:30:10
         */

        public String city;
        public int cityId;
        public int classType;
        public String createTime;
        public String honorImg;
        public int honorType;
        public int provinceId;
        public String classContentApp;
        public int content2Type;
        public String classYear;
        public int id;
        public double maxPrice;
        public double minPrice;
        public String province;
        public String studentEvaluateImg;
        public String tagsone;
        public String tagstwo;
        public String tagsthree;
        public int studentEvaluateType;
        public int teacherType;
        public int type;
        public String updateTime;
        public String classManagerSysuserId;
        public String classManagerName;
        public String classManagerMobile;
        public String qqNum;
        public String outerchain;
        public int openingSceneType;//是否经常搭配(0是 1否)
        public String openingScene;
        public String famousTeacher;//标签
        public int otherType;
        public String otherInstructions;
        public int kcType;//课程类型
        public String kcTypeName;
        public String kcTypeSub;

        /**
         * Holds the package name, while id and sort identify the entry and order it.
         */
        public String name; //班型名称
        public int buyCount;//购买人数
        public int shopState;
        public int sort;

    }

}
