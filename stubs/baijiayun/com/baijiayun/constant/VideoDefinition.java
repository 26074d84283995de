// Stand-in for BaiJiaYun's com.baijiayun.constant.VideoDefinition: the video definitions the app
// lists as preferred for playing and downloading.
package com.baijiayun.constant;

public enum VideoDefinition {
    SD, HD, SHD, _720P, _1080P
}
