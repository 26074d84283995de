/*
 * Binds the dialog_loading_base layout, which has no child views looked up by id, so the binding
 * holds only its FrameLayout root.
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

public final class DialogLoadingBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogLoadingBaseBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the returned view is the layout root; when
        // attachment is requested, it happens through addView.
        View root = inflater.inflate(R.layout.dialog_loading_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBaseBinding bind(@NonNull View rootView) {
        // The other bindings here validate their children by id. This one has nothing to look up,
        // so it checks only the root: a null rootView fails at this point with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout; any other type throws ClassCastException.
        return new DialogLoadingBaseBinding((FrameLayout) rootView);
    }
}
