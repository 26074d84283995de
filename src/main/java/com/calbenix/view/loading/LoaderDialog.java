/*
 * Shows one modal loading spinner at a time and counts overlapping requests in the static DIALOGS
 * list. The first showLoading adds its dialog and shows it. Later calls insert their dialog at the
 * front, and the oldest dialog is re-shown with the new spinner. stopLoading ends one request per
 * call on the UI thread and closes the visible dialog only when the last request ends.
 * stopAllLoading drops every request at once.
 */
package com.calbenix.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.example.screenpixellibrary.ScreenPixelTool;
import com.example.screenpixellibrary.ScreenSpUtils;
import com.calbenix.delegate.BaseDelegate;
import com.calbenix.interview.R;
import com.calbenix.utils.ThreadUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class LoaderDialog {

    private static final int SIZE_SCALE = 8;
    /**
     * The last index holds the dialog that is on screen. Earlier entries only count pending
     * requests and are never shown themselves.
     */
    private static final ArrayList<AppCompatDialog> DIALOGS = new ArrayList<>();
    public static final LoaderStyle DEFAULT_LOADER_STYLE = LoaderStyle.BallSpinFadeLoaderIndicator;


    /**
     * 显示 Loading
     *
     * @param context     context
     * @param loaderStyle loaderStyle
     */
    public static void showLoading(Context context, LoaderStyle loaderStyle) {
        if (context == null) return;

        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.LoaderDialog);
        final AVLoadingIndicatorView avLoadingIndicatorView = LoaderCreator.create(dialog.getContext(), loaderStyle);
        dialog.setContentView(avLoadingIndicatorView);

        // 设置Loading大小
        if (dialog.getWindow() != null) {
            int dp;
            // The side is a fraction of the portrait screen width: 10% on a pad and 15% otherwise.
            // A width of 1080 gives 108 or 162, which is used for both width and height.
            if (ScreenPixelTool.isPad(dialog.getContext())) {
                dp = (int) (ScreenSpUtils.getScreenPortraitWidthAuto() * 0.1);
            } else {
                dp = (int) (ScreenSpUtils.getScreenPortraitWidthAuto() * 0.15);
            }
            int width = dp;
            int height = dp;
            final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.CENTER;
        }
        dialog.setCancelable(false);
        if (DIALOGS.isEmpty()) {
            DIALOGS.add(dialog);
            showDialog(dialog, loaderStyle);
        } else {
            DIALOGS.add(0, dialog);
            showDialog(DIALOGS.get(DIALOGS.size() - 1), loaderStyle);
        }
    }

    /**
     * 显示 Loading
     *
     * @param context context
     */
    public static void showLoading(Object context) {
        // The first matching type wins, and anything else, including null, throws.
        if (context instanceof BaseDelegate) {
            showLoading(((BaseDelegate) context).getContext(), DEFAULT_LOADER_STYLE);
        } else if (context instanceof Context) {
            showLoading((Context) context, DEFAULT_LOADER_STYLE);
        } else if (context instanceof Fragment) {
            showLoading(((Fragment) context).getContext(), DEFAULT_LOADER_STYLE);
        } else if (context instanceof Dialog) {
            showLoading(((Dialog) context).getContext(), DEFAULT_LOADER_STYLE);
        } else {
            throw new RuntimeException("Dialog context error.");
        }
    }

    /**
     * 停止 Loading
     */
    public static void stopLoading() {
        ThreadUtils.runOnUIThread(() -> {
            if (DIALOGS.isEmpty()) {
                return;
            }
            final AppCompatDialog dialog = DIALOGS.get(DIALOGS.size() - 1);
            // While other requests remain, only the newest pending entry is dropped, and the
            // visible dialog is re-shown with the default style.
            if (DIALOGS.size() > 1) {
                DIALOGS.remove(0);
                showDialog(dialog, DEFAULT_LOADER_STYLE);
            } else {
                dialog.cancel();
                DIALOGS.remove(dialog);
            }

        });
    }

    private static void showDialog(AppCompatDialog dialog, LoaderStyle loaderStyle) {
        dialog.setContentView(LoaderCreator.create(dialog.getContext(), loaderStyle));
        dialog.show();
    }

    public static void stopAllLoading() {
        for (AppCompatDialog dialog : DIALOGS) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    // A dialog whose base context is a finishing or destroyed activity is left
                    // undismissed. A cast failure is only logged.
                    ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
                    Context context = contextWrapper.getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is cleared even for skipped dialogs, so the next showLoading starts a fresh
        // visible dialog.
        DIALOGS.clear();
    }

}
