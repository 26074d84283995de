package com.calbenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.calbenix.base.ScreenSupport;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the Fragmentation pages of the home screen. setContentView gives a layout id or a View;
 * once the view exists initView and then initData run. Also holds the key/value requests
 * and permission notices.
 */
public abstract class BaseSupportFragment extends SupportFragment {

    private View mContentView;
    private AlertDialog mPermissionNotice;

    /** A layout resource id or a ready View. */
    public abstract Object setContentView();

    public abstract void initView(View contentView, Bundle savedInstanceState);

    public void initData() {
    }

    /** The view built from setContentView. */
    public View getContentView() {
        return mContentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object content = setContentView();
        mContentView = content instanceof Integer
                ? inflater.inflate((Integer) content, container, false) : (View) content;
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hidePermissionNotice();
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

    public void showPermissionNotice(String title, String content) {
        hidePermissionNotice();
        mPermissionNotice = ScreenSupport.showPermissionNotice(requireContext(), title, content);
    }

    public void hidePermissionNotice() {
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        mPermissionNotice = null;
    }

    public void showPermissionNoticeSetting(String title, String content) {
        ScreenSupport.showPermissionNoticeSetting(requireContext(), title, content);
    }
}
