package com.calbenix.model;

import java.io.Serializable;

/**
 * One user's session record in a live room. The room, video and lesson IDs are strings, and the
 * user ID is an int.
 */
public class DuiLianDiamondPlayBackModel implements Serializable {

    public int id;
    public String roomId;//房间id string
    //用户类型 0老师1学生 int
    public int userType;
    //用户进入直播间时间 string
    public String joinRoomTime;
    //用户退出直播间时间 string
    public String exitRoomTime;
    //客户端类型 1 Android 2 enlightmate 3 录屏 int
    public int clientType;
    //用户ID int
    public int fkIntelligentUser;
    //直播视频ID string
    public String videoId;
    //视频时长 int
    public int playLength;
    // 课程ID string
    public String lessonId;

    public String createBy;
    public String createTime;
    public int deleteFlag;
    public String updateBy;
    public String updateTime;
}
