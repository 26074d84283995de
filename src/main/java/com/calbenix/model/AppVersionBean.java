package com.calbenix.model;

import java.io.Serializable;

/**
 * The newest version of the app (检测版本更新): its versionCode, the update's text and where its installer is.
 */
public class AppVersionBean implements Serializable {
    public long versionCode;
    public String updateStr;
    public String downloadUrl;
}
