/*
 * Binds the item_top_type layout, exposing three image views and one text view found under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by ID in a fixed order and either builds the binding or throws, naming the first child not
 * found.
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

public final class ItemTopTypeBinding implements ViewBinding {

    @NonNull
    public final ImageView ivDivideLine;

    @NonNull
    public final ImageView ivItemPic;

    @NonNull
    public final ImageView ivRedDot;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemName;

    /**
     * Only reached from bind after all four children are found, so no field is ever null.
     */
    private ItemTopTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine, @NonNull ImageView ivItemPic, @NonNull ImageView ivRedDot, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivDivideLine = ivDivideLine;
        this.ivItemPic = ivItemPic;
        this.ivRedDot = ivRedDot;
        this.tvItemName = tvItemName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is set, the root is added
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_top_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopTypeBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in this order: divide line, item picture, red dot, name. The first null
        // leaves id on its own ID and skips the rest.
        int id = R.id.iv_divide_line;
        ImageView ivDivideLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divide_line);
        if (ivDivideLine != null) {
            id = R.id.iv_item_pic;
            ImageView ivItemPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_item_pic);
            if (ivItemPic != null) {
                id = R.id.iv_red_dot;
                ImageView ivRedDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_red_dot);
                if (ivRedDot != null) {
                    id = R.id.tv_item_name;
                    TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_name);
                    if (tvItemName != null) {
                        return new ItemTopTypeBinding((LinearLayout) rootView, ivDivideLine, ivItemPic, ivRedDot, tvItemName);
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the message, in the
        // package:id/entry form, such as iv_red_dot when the red dot is the missing view.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
