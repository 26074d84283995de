/*
 * Gives one shared entry point for configuring and launching a video picker screen. Every setter
 * writes its value into the ConfigManager singleton and returns the same instance, so calls can be
 * chained. The configuration is therefore global state that stays set between uses. start only
 * opens the screen, so settings must be applied before calling it.
 */
package com.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.imagepicker.manager.ConfigManager;
import com.imagepicker.ui.VideoPickerActivity;
import com.imagepicker.util.VideoLoader;

import java.util.ArrayList;

/**
 * desc   :视频选择器,对外开放的所有方法定义
 */
public class VideoPicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static volatile VideoPicker mImagePicker;

    private VideoPicker(){
        //禁止通过该方式初始化该类
    }

    /**
     * 获取实例对象
     * @return VideoPicker实例对象
     */
    public static VideoPicker getInstance(){
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, the inner check stops two threads that both passed the first check from each
        // creating an instance, and volatile makes the published object visible to other threads.
        if(mImagePicker == null){
            synchronized (VideoPicker.class){
                if(mImagePicker == null){
                    mImagePicker = new VideoPicker();
                }
            }
        }
        return mImagePicker;
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public VideoPicker setTitle(String title){
        //配置注入
        ConfigManager.getInstance().setTitle(title);
        // Returns the singleton field rather than this; both are the same object, because the
        // private constructor leaves getInstance as the only way to obtain one.
        return mImagePicker;
    }

    /**
     * 设置是否显示拍照
     * @param showCamera 是否显示拍照
     */
    public VideoPicker showCamera(boolean showCamera){
        //配置注入
        ConfigManager.getInstance().setShowCamera(showCamera);
        return mImagePicker;
    }

    /**
     * 设置是否显示图片
     * @param showImage 是否显示图片
     */
    public VideoPicker showImage(boolean showImage){
        //配置注入
        ConfigManager.getInstance().setShowImage(showImage);
        return mImagePicker;
    }

    /**
     * 设置是否显示视频
     * @param showVideo 是否显示视频
     */
    public VideoPicker showVideo(boolean showVideo){
        //配置注入
        ConfigManager.getInstance().setShowVideo(showVideo);
        return mImagePicker;
    }

    /**
     * 设置是否过滤GIF
     * @param filterGif 是否过滤GIF
     */
    public VideoPicker filterGif(boolean filterGif){
        //配置注入
        ConfigManager.getInstance().setFilterGif(filterGif);
        return mImagePicker;
    }

    /**
     * 设置最大选择数
     * @param maxCount 最大选择数
     */
    public VideoPicker setMaxCount(int maxCount){
        //配置注入
        ConfigManager.getInstance().setMaxCount(maxCount);
        return mImagePicker;
    }

    public VideoPicker setSingleType(boolean singleType){
        //配置注入
        ConfigManager.getInstance().setSingleType(singleType);
        return mImagePicker;
    }

    /**
     * 设置加载类
     * @param imageLoader 加载类
     */
    public VideoPicker setImageLoader(VideoLoader imageLoader){
        //配置注入
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return mImagePicker;
    }

    /**
     * 设置已选路径
     * @param imagePaths 已选路径
     */
    public VideoPicker setImagePaths(ArrayList<String> imagePaths){
        //配置注入
        ConfigManager.getInstance().setImagePaths(imagePaths);
        return mImagePicker;
    }

    /**
     * 全局参数配置完成确认
     */
    public void start(Activity activity, int requestCode) {
        // The Intent carries no extras, since the chosen values already sit in ConfigManager; the
        // result comes back to the caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, VideoPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
