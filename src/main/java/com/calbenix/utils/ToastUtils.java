/*
 * Shows short or long toasts through the application context, keeping at most one on screen: each
 * call cancels the toast held in the shared static field before creating the next. Long toasts use
 * a custom layout when ScreenPixelTool.isLandscape or ScreenPixelTool.isPinxingshijie is true, and
 * the platform default look otherwise.
 */
package com.calbenix.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.screenpixellibrary.ScreenPixelTool;
import com.calbenix.application.InterviewApplication;
import com.calbenix.interview.R;

/**
 * 描述：获取资源消息提示框
 */
public class ToastUtils {


    /**
     * The most recently shown toast, kept only so the next call can cancel it; null when none is
     * pending.
     */
    private static Toast sCommonToast;

    /**
     * 短时间显示
     *
     * @param text 消息
     */
    public static void showToast(String text) {
        if (sCommonToast != null) {
            sCommonToast.cancel();
            sCommonToast = null;
        }
        // Null or empty text just clears the previous toast without showing a new one.
        if (text != null && text.length() > 0) {
            sCommonToast = Toast.makeText(InterviewApplication.Companion.getSInstance(), text, Toast.LENGTH_SHORT);
            sCommonToast.show();
        }
    }

    /**
     * 长时间显示
     *
     * @param text 消息
     */
    public static void showLongToast(String text) {
        if (sCommonToast != null) {
            sCommonToast.cancel();
            sCommonToast = null;
        }
        if (text != null && text.length() > 0) {
            if (ScreenPixelTool.isLandscape(InterviewApplication.Companion.getSInstance()) || ScreenPixelTool.isPinxingshijie(InterviewApplication.Companion.getSInstance())) {
                sCommonToast = Toast.makeText(InterviewApplication.Companion.getSInstance(), text, Toast.LENGTH_LONG);
                // Inflated with a null parent because the toast owns the view; the text is placed
                // in toast_tv_two instead of the default message view.
                View view = LayoutInflater.from(InterviewApplication.Companion.getSInstance()).inflate(R.layout.view_toast_two, null);
                TextView toast_tv = (TextView) view.findViewById(R.id.toast_tv_two);
                toast_tv.setText(text);
                sCommonToast.setView(view);
                sCommonToast.show();
            } else {
                sCommonToast = Toast.makeText(InterviewApplication.Companion.getSInstance(), text, Toast.LENGTH_LONG);
                sCommonToast.show();
            }
        }
    }


}
