/*
 * Wraps the inflated dialog_interview_test_tip layout and holds direct references to its three
 * required child views, so callers do not repeat id lookups. Either inflate overload creates the
 * view tree and passes it to bind. bind resolves each child by id, checks that none is missing and
 * only then calls the private constructor. A caller then attaches getRoot() to a dialog or parent
 * and works with the public fields; the binding keeps no other state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogInterviewTestTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSaveQrCode;

    @NonNull
    public final TextView tvNoReminder;

    @NonNull
    public final TextView tvSubmit;

    private DialogInterviewTestTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSaveQrCode,
            @NonNull TextView tvNoReminder, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.ivSaveQrCode = ivSaveQrCode;
        this.tvNoReminder = tvNoReminder;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInterviewTestTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInterviewTestTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached here. Passing parent still gives the root layout params from
        // it, while the separate addView below keeps the return value the inflated root rather
        // than parent.
        View root = inflater.inflate(R.layout.dialog_interview_test_tip, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInterviewTestTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_save_qr_code;
            ImageView ivSaveQrCode = ViewBindings.findChildViewById(rootView, id);
            // Example: if tv_no_reminder is absent, id holds R.id.tv_no_reminder at the break, so
            // the message names that view and tv_submit is never looked up.
            if (ivSaveQrCode == null) {
                break missingId;
            }

            id = R.id.tv_no_reminder;
            TextView tvNoReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvNoReminder == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogInterviewTestTipBinding((LinearLayout) rootView, ivSaveQrCode,
                    tvNoReminder, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
