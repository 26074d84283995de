/*
 * Binds item_me_main_menu, whose root is a FrameLayout rather than a LinearLayout, to fields for
 * two ImageViews and a TextView. The inflate overloads inflate the layout and call bind. bind
 * resolves img_con, iv_red_dot and tv_name in that order and throws naming the first one missing.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemMeMainMenuBinding implements ViewBinding {
    /**
     * Typed FrameLayout, and getRoot returns that narrower type, so callers get a FrameLayout
     * without a cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgCon;

    @NonNull
    public final ImageView ivRedDot;

    @NonNull
    public final TextView tvName;

    private ItemMeMainMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCon,
            @NonNull ImageView ivRedDot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgCon = imgCon;
        this.ivRedDot = ivRedDot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params. The addView below attaches
        // when asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_me_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeMainMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the missing view. For example, if
        // only tv_name is absent, the two image lookups pass and the message names tv_name.
        missingId: {
            id = R.id.img_con;
            ImageView imgCon = ViewBindings.findChildViewById(rootView, id);
            if (imgCon == null) {
                break missingId;
            }

            id = R.id.iv_red_dot;
            ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivRedDot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting to FrameLayout means the layout's top element must be a FrameLayout or a
            // subclass.
            return new ItemMeMainMenuBinding((FrameLayout) rootView, imgCon, ivRedDot, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
