/*
 * Binds the dialog_notice layout, a RelativeLayout root with five required children: four
 * TextViews and a plain View. bind checks btn_no, btn_ok, tv_content, tv_title and view in that
 * order and stops at the first id not found, throwing with its resource name. Only a complete set
 * reaches the private constructor. Both inflate overloads build the tree and delegate to bind, and
 * callers then use getRoot() and the public fields.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * This field is typed only as View, so the child may be of any view class; no cast beyond View
     * is applied to it.
     */
    @NonNull
    public final View view;

    private DialogNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNo,
            @NonNull TextView btnOk, @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull View view) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout's root; any requested attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoticeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_no;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                // Example: if btn_no is missing, id is still R.id.btn_no at this break, and none
                // of the other four ids are looked up.
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // R.id.view is looked up last, so a layout missing both tv_title and view reports only
            // tv_title.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogNoticeBinding((RelativeLayout) rootView, btnNo, btnOk, tvContent,
                    tvTitle, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
