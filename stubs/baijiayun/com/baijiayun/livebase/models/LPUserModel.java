// Stand-in for BaiJiaYun's com.baijiayun.livebase.models.LPUserModel: the user the app builds to
// enter a room with a sign, and the room's own user records. Two records are equal when their user
// ids are.
package com.baijiayun.livebase.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;

import java.util.Objects;

public class LPUserModel implements IUserModel {
    private String userId;
    private String name;
    private String number;
    private LPConstants.LPUserType type;
    private String avatar;
    private String cameraCover;

    public LPUserModel() {}

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    public void setType(LPConstants.LPUserType type) {
        this.type = type;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Image shown while this user's camera is off; no server sets one here, so it is null. */
    public String getCameraCover() {
        return cameraCover;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LPUserModel)) return false;
        return Objects.equals(userId, ((LPUserModel) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }
}
