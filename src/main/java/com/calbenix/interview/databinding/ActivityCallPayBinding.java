/*
 * Wraps the activity_call_pay layout, whose FrameLayout root is the only view it exposes, with no
 * child lookups at all.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

public final class ActivityCallPayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds just the root, since this layout declares no child fields.
     */
    private ActivityCallPayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always refused during inflation and done by addView when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_call_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallPayBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check is the only guard, so a null root fails
        // here with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FrameLayout, otherwise ClassCastException.
        return new ActivityCallPayBinding((FrameLayout) rootView);
    }
}
