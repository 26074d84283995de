/*
 * Wraps the activity_binding_phone layout so callers reach its seven child views through typed,
 * non-null fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, and bind can also wrap a tree that already exists. bind is the only path to the
 * private constructor. It returns an object only when every child id resolves, so a caller never
 * holds a partly filled binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityBindingPhoneBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type narrows the interface's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after it has checked every argument against null, so the NonNull marks
     * hold for each instance.
     */
    private ActivityBindingPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhoneNum, @NonNull ImageView ivBack,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvConfirm,
            @NonNull TextView tvGetCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.titleLayout = titleLayout;
        this.tvConfirm = tvConfirm;
        this.tvGetCode = tvGetCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching is
        // always refused here and is done by addView below when asked. Passing attachToParent as
        // true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break leaves id on the first absent
        // child. If both et_code and tv_title are missing, the message names et_code because it is
        // checked first.
        missingId: {
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone_num;
            EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type ends in
            // ClassCastException here.
            return new ActivityBindingPhoneBinding((RelativeLayout) rootView, etCode, etPhoneNum,
                    ivBack, titleLayout, tvConfirm, tvGetCode, tvTitle);
        }
        // getResourceName turns the integer id into its full resource name, so the message shows a
        // readable id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
