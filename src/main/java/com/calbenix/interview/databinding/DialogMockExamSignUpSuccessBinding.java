/*
 * Binds the dialog_mock_exam_sign_up_success layout: a LinearLayout root plus an ImageView and two
 * TextViews, all of which must exist. inflate creates the tree detached, attaches it to parent if
 * requested, then calls bind. bind checks iv_emu_success_ad, tv_add_group and tv_finish in that
 * order and constructs the binding only after all three are found. A missing child throws
 * NullPointerException carrying that child's full resource name.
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

public final class DialogMockExamSignUpSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmuSuccessAd;

    @NonNull
    public final TextView tvAddGroup;

    @NonNull
    public final TextView tvFinish;

    private DialogMockExamSignUpSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEmuSuccessAd, @NonNull TextView tvAddGroup,
            @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivEmuSuccessAd = ivEmuSuccessAd;
        this.tvAddGroup = tvAddGroup;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMockExamSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMockExamSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops LayoutInflater from attaching the view and returning parent; the
        // root is then attached explicitly, and only when requested.
        View root = inflater.inflate(R.layout.dialog_mock_exam_sign_up_success, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMockExamSignUpSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_emu_success_ad;
            ImageView ivEmuSuccessAd = ViewBindings.findChildViewById(rootView, id);
            if (ivEmuSuccessAd == null) {
                break missingId;
            }

            id = R.id.tv_add_group;
            TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroup == null) {
                // This check is reached only once iv_emu_success_ad has been found. id now holds
                // R.id.tv_add_group, so that is the id reported.
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new DialogMockExamSignUpSuccessBinding((LinearLayout) rootView, ivEmuSuccessAd,
                    tvAddGroup, tvFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
