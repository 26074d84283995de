package com.calbenix.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calbenix.TipType;
import com.calbenix.interview.R;
import com.calbenix.view.loading.ZHLoadingDialog;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens that host Fragmentation fragments (live, replay, course details, the
 * training room). Like BaseActivity it locks phones to portrait, keeps the activity in
 * ActivityStack while it lives, and holds the loading dialog and tips, permission notices,
 * keyboard helpers and the key/value requests.
 */
public abstract class BaseSupportActivity extends SupportActivity {

    /** Whether the app was in the foreground at the last check of a screen that tracks it. */
    public boolean appOnForeground = true;

    private ZHLoadingDialog mLoadingDialog;
    private AlertDialog mPermissionNotice;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardWatcher;

    /** Told when the soft keyboard opens or closes, with its height in pixels (0 when closed). */
    public interface OnSoftKeyboardChangedListener {
        void onSoftKeyboardChanged(boolean isShow, int keyboardHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getResources().getBoolean(R.bool.isTablet)
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyboardWatcher != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardWatcher);
        }
        ScreenSupport.hideLoading(mLoadingDialog);
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        ActivityStack.getInstance().removeActivity(this);
    }

    /** GET request of url; keyValues alternate parameter names and values. */
    @SuppressWarnings("rawtypes")
    public GetRequest getSimpleGetRequest(String url, Object... keyValues) {
        return ScreenSupport.get(this, url, keyValues);
    }

    public <T> GetRequest<T> getSimpleGetRequest(CharSequence url, Object... keyValues) {
        return ScreenSupport.get(this, url.toString(), keyValues);
    }

    /** POST request of url with the alternating name, value pairs as form parameters. */
    @SuppressWarnings("rawtypes")
    public PostRequest getSimplePostRequest(String url, Object... keyValues) {
        return ScreenSupport.post(this, url, keyValues);
    }

    public <T> PostRequest<T> getSimplePostRequest(CharSequence url, Object... keyValues) {
        return ScreenSupport.post(this, url.toString(), keyValues);
    }

    /** LOADING shows the loading dialog; NONE hides it; SUCCESS and ERROR hide it and toast text. */
    public void showTip(TipType type, String text) {
        mLoadingDialog = ScreenSupport.showTip(this, mLoadingDialog, type, text);
    }

    public void endLoading() {
        ScreenSupport.hideLoading(mLoadingDialog);
    }

    /** Hides the soft keyboard of the given activity's focused view. */
    public void hideInput(Activity activity) {
        ScreenSupport.hideInput(activity);
    }

    public void showSoftInput(EditText editText) {
        ScreenSupport.showSoftInput(editText);
    }

    public void showPermissionNotice(String title, String content) {
        hidePermissionNotice();
        mPermissionNotice = ScreenSupport.showPermissionNotice(this, title, content);
    }

    public void hidePermissionNotice() {
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        mPermissionNotice = null;
    }

    public void showPermissionNoticeSetting(String title, String content) {
        ScreenSupport.showPermissionNoticeSetting(this, title, content);
    }

    /**
     * Watches the window's visible height: a drop of more than a quarter of the screen counts as
     * the keyboard opening. The listener hears only changes.
     */
    public void setSoftKeyboardChangedListener(final OnSoftKeyboardChangedListener listener) {
        final View decor = getWindow().getDecorView();
        if (mKeyboardWatcher != null) decor.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardWatcher);
        mKeyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int screenHeight = decor.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean isShow = keyboardHeight > screenHeight / 4;
                if (isShow != shown) {
                    shown = isShow;
                    listener.onSoftKeyboardChanged(isShow, isShow ? keyboardHeight : 0);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardWatcher);
    }
}
