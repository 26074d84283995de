/*
 * Base for plain AndroidX fragments: onCreateView returns whatever createFragmentView builds, and
 * once that view exists initView receives it before initData runs. Requests go through
 * ScreenSupport with this fragment as their tag. One permission notice is held at a time, and it
 * is dismissed again when the view is destroyed.
 */
package com.calbenix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Base of the plain fragments: the view comes from createFragmentView, then initView and
 * initData run once it is created. Also holds the key/value requests and permission notices.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The notice from the last showPermissionNotice call, or null; it is kept so it can be
     * dismissed before a new one appears or when the view goes.
     */
    private AlertDialog mPermissionNotice;

    public abstract View createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can use the views that initView has looked up.
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the notice with the view, because the fragment itself may outlive its view,
        // for example on the back stack.
        hidePermissionNotice();
    }

    /** GET request of url; keyValues alternate parameter names and values. */
    @SuppressWarnings("rawtypes")
    public GetRequest getSimpleGetRequest(String url, Object... keyValues) {
        return ScreenSupport.get(this, url, keyValues);
    }

    /**
     * A String argument picks the raw overload above, being the more specific match; any other
     * CharSequence comes here and is turned into a String.
     */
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
        // The earlier notice is dismissed first, so only the newest one stays open and is tracked.
        hidePermissionNotice();
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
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
