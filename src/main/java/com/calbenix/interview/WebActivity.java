/*
 * Shows a web page in a WebView for subclasses, which supply the layout, the WebView, the start
 * URL and view setup through abstract methods that onCreate calls in a fixed order. loadWeb
 * configures the WebView, installs the chrome and page clients and a JavaScript bridge, then loads
 * the URL. When a page opens a file input, a dialog offers either the image picker's camera or the
 * system content chooser. The pending ValueCallback and clickCount are shared state:
 * onActivityResult, the dialog's cancel button and onResume each answer the callback and reset the
 * counter. Back navigation clears cache, history and cookies before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.calbenix.interview;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.imagepicker.ImagePicker;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.ui.ImageGridActivity;
import com.calbenix.base.BaseActivity;
import com.calbenix.utils.ThreadUtils;
import com.calbenix.view.dialog.SelectDialog;
import com.calbenix.view.loading.ZHLoadingDialog;

import java.io.File;
import java.util.ArrayList;

public abstract class WebActivity extends BaseActivity {
    public WebView mWebView;
    /**
     * Request codes that onActivityResult uses to pick the branch: this one is for the system
     * content chooser, and REQUEST_CODE_SELECT is for the camera grid activity.
     */
    public final int REQUEST_FOR_FILE_CHOOSER = 10001;
    public final int REQUEST_CODE_SELECT = 100;
    private int mMaxImageCount;
    private boolean mIsSingleCategoryTest;
    private ArrayList<String> names;
    private int mResultCode = 0;
    private int requestCode = 0;
    private ArrayList<ImageItem> mSelImageList;
    private ZHLoadingDialog loadingDialog = null;
    /**
     * Becomes 1 once a chooser dialog is open, so further onShowFileChooser calls only replace the
     * callback instead of stacking dialogs. It goes back to 0 whenever the pending callback is
     * answered.
     */
    private int clickCount = 0;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback held from onShowFileChooser until a result, a cancel or onResume answers it with
     * onReceiveValue (null means nothing chosen). After that it is nulled, so it is answered at
     * most once.
     */
    private ValueCallback<Uri[]> mUploadCallbackAbove;

    public abstract WebView setWeb();

    public abstract View getView();

    public abstract String loadUrl();

    public abstract void initView();

    /**
     * Hook called after the default clients and download listener are set, but before the
     * JavaScript bridge is added and the URL loads. Overrides here can replace any of those
     * defaults.
     */
    public void customSetting(WebView webView) {

    }

    public void onGetTitle(String title){

    }

    /**
     * Order matters: the content view is set before setWeb, and initView runs before loadWeb. A
     * null WebView from setWeb makes loadWeb return without loading anything.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getView());
        mWebView = setWeb();
        initView();
        loadWeb();
    }

    private void loadWeb() {
        if (mWebView == null) {
            return;
        }
        // The loading dialog is created and shown on the UI thread; onProgressChanged dismisses it
        // when progress reaches 100.
        ThreadUtils.runOnUIThread(() -> {
            loadingDialog = new ZHLoadingDialog(this);
            loadingDialog.show();
        });
        WebSettings webSettings = mWebView.getSettings();
        // Appends an app marker to the WebView's default user agent, so every request from this
        // WebView carries it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + "MYAPP/6.0.04");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Lets page audio and video start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        //设置webView的http和https混合模式(当前设置为兼容模式)
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus();
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mWebView.setWebChromeClient(new WebChromeClient() {
            //<!-- 权限问题 -->
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource, such as camera or microphone, only to the
                // origin of loadUrl(); requests from any other origin are denied.
                if (isSameOrigin(request.getOrigin(), loadUrl())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onGetTitle(title);
            }

            // For Lollipop 	5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAbove = filePathCallback;
                // Only the first request opens the dialog while clickCount is 0, but the newest
                // callback is always stored.
                if (clickCount == 0) {
                    clickCount += 1;
                    openSelectDialog();
                }
                // Returning true tells WebView the app now owns filePathCallback and will answer
                // it.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms every JavaScript alert at once without showing it, so the page script
                // continues.
                result.confirm();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each navigation is loaded in this same WebView, and returning true stops WebView
                // from handing the URL to another app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in-app; the URL is passed to an external browser.
                downloadByBrowser(url);
            }
        });
        customSetting(mWebView);


        // Pages reach OnMessageGetListener as the global object androidHost, for example
        // androidHost.postMessage(0).
        mWebView.addJavascriptInterface(new OnMessageGetListener(this), "androidHost");

        //加载url
        mWebView.loadUrl(loadUrl());
    }

    private boolean isSameOrigin(Uri origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(base.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(base.getHost())
                && origin.getPort() == base.getPort();
    }

    /**
     * Resets the picker state for each file request: one image at most and an empty selection
     * list.
     */
    private void openSelectDialog() {
        names = new ArrayList<>();
        names.add("相机拍照");
        names.add("相册图片");
        mIsSingleCategoryTest = false;
        mMaxImageCount = 1;
        mSelImageList = new ArrayList<>();
        showDialog(names);
    }

    private void showDialog(ArrayList<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.TransparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Limit = mMaxImageCount minus the images already selected. With the
                        // values from openSelectDialog, that is 1 - 0 = 1.
                        ImagePicker.getInstance().setSelectLimit(mIsSingleCategoryTest ? 1 : mMaxImageCount - (mSelImageList != null ? mSelImageList.size() : 0));
                        Intent intentCamera = new Intent(WebActivity.this, ImageGridActivity.class);
                        intentCamera.putExtra("TAKE", true);
                        startActivityForResult(intentCamera, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        // Opens the system content chooser restricted to images; its result comes
                        // back under REQUEST_FOR_FILE_CHOOSER.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "File Browser"),
                                REQUEST_FOR_FILE_CHOOSER);
                        break;
                    default:
                        break;
                }
            }
        }, new SelectDialog.SelectDialogCancelListener() {
            @Override
            public void onCancelClick(View v) {
                try {
                    // Cancelling answers any pending callback with null, so the page's file input
                    // can be used again, and clears clickCount.
                    clickCount = 0;
                    if (mUploadCallbackAbove != null) {
                        mUploadCallbackAbove.onReceiveValue(null);
                        mUploadCallbackAbove = null;
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, names);
        // Not cancelable, so the dialog closes only through an item or the cancel button, and the
        // callback is not left pending by a tap outside it.
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void downloadByBrowser(String url) {
        //通过系统浏览器下载
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // If no app can handle the URL, the exception is printed and the download is dropped.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_FILE_CHOOSER) {
            // Returns early if nothing is waiting, for example when onResume or cancel already
            // answered the callback.
            if (mUploadMessage == null && mUploadCallbackAbove == null)
                return;
            // result is null when the chooser was cancelled or returned no intent. It is used only
            // by the single-Uri callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAbove != null) {
                onActivityResultAbove(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                clickCount = 0;
            }
        } else {
            // 1004: 图片选择器返回结果
            if (resultCode != 1004) {
                return;
            }
            // Camera or grid results arrive only with result code 1004 and a non-null intent
            // carrying the selected items.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                Object list = data.getSerializableExtra("extra_result_items");
                if (list instanceof ArrayList<?>) {
                    if (list != null && !((ArrayList<?>) list).isEmpty()) {
                        if (mSelImageList != null) {
                            mSelImageList.addAll(((ArrayList<ImageItem>) list));
                        }
                    }
                    if (mSelImageList != null && mSelImageList.size() > 0) {
                        Uri addUri[] = null;
                        // Each pass replaces addUri, so the callback gets a one-element array with
                        // the last image in mSelImageList, turned into a file Uri.
                        for (int i = 0; i < mSelImageList.size(); i++) {
                            addUri = new Uri[]{Uri.fromFile(new File(mSelImageList.get(i).path))};
                        }
                        mUploadCallbackAbove.onReceiveValue(addUri);
                        mUploadCallbackAbove = null;
                    }
                    clickCount = 0;
                }
            }
        }
    }


    /**
     * Builds the Uri array for the multi-file callback. Without RESULT_OK or an intent, it answers
     * null.
     */
    private void onActivityResultAbove(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_FOR_FILE_CHOOSER && mUploadCallbackAbove != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multiple selections come as ClipData items, one Uri per item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When the intent also carries a data string, that single Uri replaces the
                    // ClipData array.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mUploadCallbackAbove.onReceiveValue(results);
            mUploadCallbackAbove = null;
            clickCount = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy(), so a destroyed view is not left
        // in the layout.
        if (mWebView != null) {
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the current page is the start URL, back leaves the activity even when history exists.
        // Otherwise it steps back one page.
        if (mWebView.canGoBack()) {
            String url = mWebView.getUrl();
            if (url.equals(loadUrl())) {
                clearCache();
                super.onBackPressed();
            } else {
                mWebView.goBack();
            }
        } else {
            clearCache();
            super.onBackPressed();
        }
    }


    /**
     * CookieManager is shared by the whole app, so this clears cookies for every WebView, not only
     * this one.
     */
    private void clearCache() {
        mWebView.clearCache(true);//清除WebView缓存
        mWebView.clearHistory();//清除WebView历史记录
        CookieManager.getInstance().removeAllCookie();//清除cookie
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mResultCode 为 0 时清除文件选择回调
        if (mResultCode == 0) {
            try {
                clickCount = 0;
                if (mUploadCallbackAbove != null) {
                    mUploadCallbackAbove.onReceiveValue(null);
                    mUploadCallbackAbove = null;
                }
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class OnMessageGetListener {

        private WebActivity myActivity;

        public OnMessageGetListener(WebActivity myActivity) {
            this.myActivity = myActivity;
        }

        @JavascriptInterface
        public void postMessage(int type) {
            // Type 0 closes the hosting activity; any other value is ignored.
            switch (type) {
                case 0:
                    myActivity.finish();
                    break;
                default:
            }
        }
    }


}
