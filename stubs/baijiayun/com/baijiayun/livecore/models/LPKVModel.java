// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.LPKVModel: a key/value broadcast in a live
// room.
package com.baijiayun.livecore.models;

public class LPKVModel {
    private final String key;
    private final Object value;

    public LPKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
