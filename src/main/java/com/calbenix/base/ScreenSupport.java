package com.calbenix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calbenix.TipType;
import com.calbenix.view.loading.ZHLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

/**
 * What the base activities, fragments and delegates share: the key/value requests, the loading
 * dialog and tips, the permission notices and the soft keyboard.
 */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /** GET of url with the alternating key, value pairs as parameters (a null value is not sent). */
    public static <T> GetRequest<T> get(Object tag, String url, Object[] keyValues) {
        GetRequest<T> request = OkGo.get(url);
        return fill(request.tag(tag), keyValues);
    }

    /** POST of url with the alternating key, value pairs as form parameters (a null value is not sent). */
    public static <T> PostRequest<T> post(Object tag, String url, Object[] keyValues) {
        PostRequest<T> request = OkGo.post(url);
        return fill(request.tag(tag), keyValues);
    }

    private static <R extends Request<?, R>> R fill(R request, Object[] keyValues) {
        if (keyValues == null) return request;
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            request.params(String.valueOf(keyValues[i]), value == null ? null : String.valueOf(value));
        }
        return request;
    }

    /** Shows (creating on first use) the loading dialog; returns it to be kept by the screen. */
    public static ZHLoadingDialog showLoading(Activity activity, ZHLoadingDialog dialog) {
        try {
            if (dialog == null) dialog = new ZHLoadingDialog(activity);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public static void hideLoading(ZHLoadingDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOADING shows the loading dialog, NONE only hides it; SUCCESS and ERROR hide it and toast
     * the text. Returns the loading dialog to keep.
     */
    public static ZHLoadingDialog showTip(Activity activity, ZHLoadingDialog dialog, TipType type, String text) {
        if (type == TipType.LOADING) return showLoading(activity, dialog);
        hideLoading(dialog);
        if ((type == TipType.SUCCESS || type == TipType.ERROR) && text != null && !text.isEmpty()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
        return dialog;
    }

    /** The notice shown beside the system permission request, saying what the permission is for. */
    public static AlertDialog showPermissionNotice(Context context, String title, String content) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .create();
        dialog.show();
        return dialog;
    }

    public static void hidePermissionNotice(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** For a permission already refused: explains it and offers to open the app's settings page. */
    public static void showPermissionNoticeSetting(final Context context, String title, String content) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideInput(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(focus == null ? null : focus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
