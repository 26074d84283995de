/*
 * Binds the dialog_interview_tip layout. inflate builds the tree, and bind looks up its single
 * required child tv_btn_sure. Only if that child is found does bind wrap the root and child in an
 * instance, whose getRoot() returns the LinearLayout root.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogInterviewTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBtnSure;

    private DialogInterviewTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnSure) {
        this.rootView = rootView;
        this.tvBtnSure = tvBtnSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInterviewTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInterviewTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // view the layout root, while parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_interview_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInterviewTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_btn_sure;
            TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
            // If the view is absent, id still holds R.id.tv_btn_sure, so the exception below names
            // that view with a resource name ending in id/tv_btn_sure.
            if (tvBtnSure == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogInterviewTipBinding((LinearLayout) rootView, tvBtnSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
