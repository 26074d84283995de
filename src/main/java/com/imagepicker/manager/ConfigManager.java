/*
 * Lazily created singleton holding the options for the video picker screen, set field by field
 * before that screen opens. Defaults show both images and videos, allow one item and start with an
 * empty list of preselected paths. Values persist between uses, so anything not set again keeps
 * its last value.
 */
package com.imagepicker.manager;

import com.imagepicker.util.VideoLoader;

import java.util.ArrayList;

/**
 * 视频选择页（VideoPickerActivity）的配置，由 VideoPicker 设置。
 */
public class ConfigManager {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile ConfigManager sInstance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif;
    /**
     * One item unless setMaxCount raises it.
     */
    private int maxCount = 1;
    private boolean singleType;
    private VideoLoader imageLoader;
    private ArrayList<String> imagePaths = new ArrayList<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }


    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }


    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }


    public void setFilterGif(boolean filterGif) {
        this.filterGif = filterGif;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public void setSingleType(boolean singleType) {
        this.singleType = singleType;
    }

    public VideoLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(VideoLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Paths already selected when the page opens.
     */
    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        // Stores the given list itself, so later changes by the caller show through getImagePaths;
        // passing null makes getImagePaths return null.
        this.imagePaths = imagePaths;
    }
}
