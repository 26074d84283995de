package com.calbenix.model;

import java.io.Serializable;

//抢练列表数据
public class CrazyPracticeCxRoomListModel implements Serializable {
    public String roomId;
    //标题名称
    public String title;
    //老师账号
    public String teacherCode;
    //用户账号
    public String studentCode;
    //管理员账号code
    public String adminCode;
    // 房间状态 1 正在进行 2 已结束  3 未开始
    public int roomStatus;
    public String userAvatar;
    //房间用户数字
    public String roomUserCount;
    /**
     * A boxed Integer, so it is null when absent. Auto-unboxing a null value throws
     * NullPointerException.
     */
    public Integer  encrypt;
}
