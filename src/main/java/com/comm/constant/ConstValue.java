/*
 * Holds app-wide static constants, including a divider height read from the dimension resources.
 */
package com.comm.constant;

import com.calbenix.application.InterviewApplication;
import com.calbenix.interview.R;

/**
 * desc   :Application常用的常量
 */

public class ConstValue {

    public static final String KFDH = "4001234567";
    //微信小程序ID
    public static final String WE_CHAT_MINI_PROGRAM_ID = "YOUR_WECHAT_MINI_PROGRAM_ID";
    //通用设置 颜色分割线 高度
    public static final int COMMON_ITEM_DIVIDER = (int) InterviewApplication.Companion.getSInstance().getResources().getDimension(R.dimen.x19);

}
