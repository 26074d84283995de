package com.calbenix.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calbenix.TipType;
import com.calbenix.interview.R;
import com.calbenix.view.loading.ZHLoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Base of the app's plain screens. Subclasses build their own content in onCreate; the base
 * locks phones to portrait (tablets rotate), sets the status bar (setStatusBar, overridable) and
 * keeps the activity in ActivityStack from creation to destruction. It also holds the loading
 * dialog and tips, the permission notices, keyboard helpers and the key/value requests.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ZHLoadingDialog mLoadingDialog;
    private AlertDialog mPermissionNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getResources().getBoolean(R.bool.isTablet)
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenSupport.hideLoading(mLoadingDialog);
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        ActivityStack.getInstance().removeActivity(this);
    }

    /** White bars with dark status bar text, content below the status bar. */
    public void setStatusBar() {
        ImmersionBar.with(this)
                .barColor(R.color.White)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * GET request of url; keyValues alternate parameter names and values, e.g.
     * {@code getSimpleGetRequest(url, "userId", id, "page", 1)}. The raw return type lets Kotlin
     * callers chain {@code .execute(callback)} without a type argument.
     */
    @SuppressWarnings("rawtypes")
    public GetRequest getSimpleGetRequest(String url, Object... keyValues) {
        return ScreenSupport.get(this, url, keyValues);
    }

    /** As {@link #getSimpleGetRequest(String, Object...)}, for callers that name the body type. */
    public <T> GetRequest<T> getSimpleGetRequest(CharSequence url, Object... keyValues) {
        return ScreenSupport.get(this, url.toString(), keyValues);
    }

    /** POST request of url with the alternating name, value pairs as form parameters. */
    @SuppressWarnings("rawtypes")
    public PostRequest getSimplePostRequest(String url, Object... keyValues) {
        return ScreenSupport.post(this, url, keyValues);
    }

    /** As {@link #getSimplePostRequest(String, Object...)}, for callers that name the body type. */
    public <T> PostRequest<T> getSimplePostRequest(CharSequence url, Object... keyValues) {
        return ScreenSupport.post(this, url.toString(), keyValues);
    }

    /** LOADING shows the loading dialog; NONE hides it; SUCCESS and ERROR hide it and toast text. */
    public void showTip(TipType type, String text) {
        mLoadingDialog = ScreenSupport.showTip(this, mLoadingDialog, type, text);
    }

    /** Hides the loading dialog. */
    public void endLoading() {
        ScreenSupport.hideLoading(mLoadingDialog);
    }

    public void showZhLoading() {
        mLoadingDialog = ScreenSupport.showLoading(this, mLoadingDialog);
    }

    public void hideZhLoading() {
        ScreenSupport.hideLoading(mLoadingDialog);
    }

    public void hideInput() {
        ScreenSupport.hideInput(this);
    }

    public void showSoftInput(EditText editText) {
        ScreenSupport.showSoftInput(editText);
    }

    /** Explains a permission while the system asks for it; hidePermissionNotice closes it. */
    public void showPermissionNotice(String title, String content) {
        hidePermissionNotice();
        mPermissionNotice = ScreenSupport.showPermissionNotice(this, title, content);
    }

    public void hidePermissionNotice() {
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        mPermissionNotice = null;
    }

    /** For a refused permission: explains it and offers the app's settings page. */
    public void showPermissionNoticeSetting(String title, String content) {
        ScreenSupport.showPermissionNoticeSetting(this, title, content);
    }
}
