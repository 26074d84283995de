/*
 * Builds the fixed directory strings the app uses for course downloads and temporary files, and
 * derives an extraction folder name from an archive file. The static fields read the application
 * objects when the class is first loaded, so App.mApplication and InterviewApplication's instance
 * must both exist before any member is touched.
 */
package com.calbenix.view.download;

import android.os.Build;
import android.os.Environment;

import com.example.screenpixellibrary.App;
import com.calbenix.application.InterviewApplication;

import java.io.File;

public class DownloadPath {

    // 课程下载路径
    public static String COURSE_DOWNLOAD_PARENT_PATH = (Build.VERSION.SDK_INT >= 30 ? App.mApplication.getExternalFilesDir(null)
            : Environment.getExternalStorageDirectory()).getPath()+ File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "32Download";
    public static String PATH_PUBLIC_PIC =  Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath();
    public static String COURSE_VOD_DOWNLOAD_PATH = COURSE_DOWNLOAD_PARENT_PATH + File.separator + "Vod";
    public static String COURSE_VOD_PAPER_DOWNLOAD_PATH = COURSE_DOWNLOAD_PARENT_PATH + File.separator + "VodPaper";

    public static String COURSE_LIVE_DOWNLOAD_PATH = COURSE_DOWNLOAD_PARENT_PATH + File.separator + "Live";
    public static String COURSE_LIVE_PAPER_DOWNLOAD_PATH = COURSE_DOWNLOAD_PARENT_PATH + File.separator + "LivePaper";
    public static String CLASS_AGREEMENT_DOWNLOAD_PATH = COURSE_DOWNLOAD_PARENT_PATH + File.separator + "ClassAgreement";

    // 临时文件保存路径
    public static String TEMP_COURSE_DOWNLOAD_PARENT_PATH = InterviewApplication.Companion.getSInstance().getCacheDir()+ File.separator + "TeacherDownloadCache";
    public static String TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH = TEMP_COURSE_DOWNLOAD_PARENT_PATH + File.separator + "VodPaper";


    /**
     * Drops everything from the first dot of the name and appends "_Unzip", placing the result
     * beside the file: "/d/lesson.v2.zip" gives "/d/lesson_Unzip", and "/d/notes" gives
     * "/d/notes_Unzip".
     */
    public static String getUnzipDir(File destFile) {
        String name = destFile.getName();
        StringBuilder dir = new StringBuilder();
        dir.append(destFile.getParent()).append(File.separator);
        int index = name.indexOf(".");
        if (index == -1) {
            dir.append(name);
        } else {
            dir.append(name.substring(0, index));
        }
        dir.append("_Unzip");
        return dir.toString();
    }
}
