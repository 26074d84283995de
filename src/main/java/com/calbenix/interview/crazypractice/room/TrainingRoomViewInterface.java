package com.calbenix.interview.crazypractice.room;

import android.app.Activity;
import android.app.Dialog;

/**
 * @describe 训练营实时音视频互动Dialog的实现接口
 */
public interface TrainingRoomViewInterface {
    /**
     * @describe 点击 -> 学习币充值
     */
    void goToTrainingRoomRecharge();

    /**
     * @describe 点击 -> 学习币充值，充值完成回调刷新数据
     */
    void goToTrainingRoomRechargeForResult();

    /**
     * @describe 点击 -> 获取麦克风权限
     */
    void startAudioPermission();

    /**
     * @describe 隐藏键盘
     */
    void hideInput(Activity activity);

    /**
     * @describe 点击 -> 缩小窗口为小图标
     */
    void minimizeWindow(Dialog dialog);

    /**
     * @describe 点击 -> 小图标悬浮显示
     */
    void showFloatingWindow(Dialog dialog, String avatarUrl);

    /**
     * @describe 退出音视频互动页面
     */
    void finish();
}
