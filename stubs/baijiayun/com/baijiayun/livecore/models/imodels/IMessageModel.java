// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.imodels.IMessageModel: a chat message in a
// live room (text, sender, image url, time sent).
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

import java.util.Date;

public interface IMessageModel {
    String getContent();

    IUserModel getFrom();

    String getUrl();

    Date getTimestamp();
}
