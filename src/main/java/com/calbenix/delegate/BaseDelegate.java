/*
 * Base for Fragmentation fragments whose content is either a layout id, inflated into the
 * container, or a ready View. After the view exists, initView gets it together with the saved
 * state, and then initData runs, which does nothing by default. One permission notice is held at a
 * time and is dismissed with the view.
 */
package com.calbenix.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.calbenix.base.ScreenSupport;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the delegates: Fragmentation fragments hosted by HomeActivity or ProxyActivity.
 * setContentView gives a layout id or a View; once the view exists initView and then initData run.
 */
public abstract class BaseDelegate extends SupportFragment {

    private AlertDialog mPermissionNotice;

    /** A layout resource id or a ready View. */
    public abstract Object setContentView();

    public abstract void initView(View contentView, Bundle savedInstanceState);

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object content = setContentView();
        // Any result that is not an Integer is cast to View, so setContentView must return one of
        // the two. With attachToRoot false, the fragment manager attaches the view.
        return content instanceof Integer ? inflater.inflate((Integer) content, container, false) : (View) content;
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
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        // Cleared so a later dismiss cannot reach a dialog from a destroyed view.
        mPermissionNotice = null;
    }

    public void showPermissionNotice(String title, String content) {
        ScreenSupport.hidePermissionNotice(mPermissionNotice);
        // Dismisses the earlier notice so only the newest is held; requireContext throws if the
        // delegate is detached.
        mPermissionNotice = ScreenSupport.showPermissionNotice(requireContext(), title, content);
    }

    public void showPermissionNoticeSetting(String title, String content) {
        ScreenSupport.showPermissionNoticeSetting(requireContext(), title, content);
    }
}
