/*
 * Binds the dialog_loading layout: a RelativeLayout root with three required children, an
 * ImageView, a ProgressBar and a TextView. Both inflate overloads end in bind, which looks up
 * iv_stop_loading, pb_loading and tv_message in that order. bind constructs the binding only when
 * each child is present; otherwise it throws with the resource name of the first missing id.
 * Callers read the public fields directly, and no other state is kept.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStopLoading;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvMessage;

    private DialogLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivStopLoading, @NonNull ProgressBar pbLoading,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivStopLoading = ivStopLoading;
        this.pbLoading = pbLoading;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is added below instead, so the
        // return value is the inflated root, not parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: a layout that has iv_stop_loading but lacks pb_loading leaves id equal to
        // R.id.pb_loading at the break. The message then names pb_loading, and tv_message is not
        // checked.
        missingId: {
            id = R.id.iv_stop_loading;
            ImageView ivStopLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivStopLoading == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other type throws ClassCastException.
            return new DialogLoadingBinding((RelativeLayout) rootView, ivStopLoading, pbLoading,
                    tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
