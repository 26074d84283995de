// Stand-in for the chat expression (emoji) records of BaiJiaYun's live ChatVM: names and image url.
package com.baijiayun.livecore.models;

public class LPExpressionModel {
    private final String name;
    private final String key;
    private final String nameEn;
    private final String url;

    public LPExpressionModel(String name, String key, String nameEn, String url) {
        this.name = name;
        this.key = key;
        this.nameEn = nameEn;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getUrl() {
        return url;
    }
}
