// Stand-in for the chat message records of BaiJiaYun's live room (IMessageModel).
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.Date;

public class LPMessageModel implements IMessageModel {
    private final String content;
    private final IUserModel from;
    private final String url;
    private final Date timestamp;

    public LPMessageModel(String content, IUserModel from, String url, Date timestamp) {
        this.content = content;
        this.from = from;
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }
}
