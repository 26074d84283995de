// Stand-in for BaiJiaYun's com.baijiayun.playback.bean.models.imodels.IMessageModel: a chat message
// recorded in a playback.
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

public interface IMessageModel {
    String getContent();

    IUserModel getFrom();

    String getUrl();
}
