// Stand-in for the room information of BaiJiaYun's LiveRoom (getRoomInfo()): the app reads the title.
package com.baijiayun.livecore.models;

public class LPRoomInfo {
    private final String title;

    public LPRoomInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
