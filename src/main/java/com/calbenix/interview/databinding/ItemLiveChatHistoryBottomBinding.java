/*
 * Wraps the item_live_chat_history_bottom layout, whose LinearLayout root has no child views that
 * need references, so the holder keeps only the root. Both inflate overloads end in bind, which
 * only checks for null and casts.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

public final class ItemLiveChatHistoryBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLiveChatHistoryBottomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveChatHistoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveChatHistoryBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root the parent's layout
        // params. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_live_chat_history_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveChatHistoryBottomBinding bind(@NonNull View rootView) {
        // No child lookup happens here, so this null check is the only validation. A root that is
        // not a LinearLayout fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLiveChatHistoryBottomBinding((LinearLayout) rootView);
    }
}
