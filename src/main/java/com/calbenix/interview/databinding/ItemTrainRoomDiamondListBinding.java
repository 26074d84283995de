/*
 * Binds the item_train_room_diamond_list layout: a LinearLayout root that is also the cv_item
 * view, a nested LinearLayout for the diamond content, and two price text views. inflate creates
 * the view tree and hands its root to bind. bind checks each child in turn and builds the binding
 * only when all are present; otherwise it throws with the missing ID.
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

public final class ItemTrainRoomDiamondListBinding implements ViewBinding {

    /**
     * Same object as rootView; bind fills both from the root.
     */
    @NonNull
    public final LinearLayout cvItem;

    @NonNull
    public final LinearLayout diamondParentView;

    @NonNull
    public final TextView priceShowTxt;

    @NonNull
    public final TextView priceValueTxt;

    @NonNull
    private final LinearLayout rootView;

    private ItemTrainRoomDiamondListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItem, @NonNull LinearLayout diamondParentView, @NonNull TextView priceShowTxt, @NonNull TextView priceValueTxt) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.diamondParentView = diamondParentView;
        this.priceShowTxt = priceShowTxt;
        this.priceValueTxt = priceValueTxt;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainRoomDiamondListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRoomDiamondListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params; addView below does the attaching
        // when requested.
        View root = inflater.inflate(R.layout.item_train_room_diamond_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRoomDiamondListBinding bind(@NonNull View rootView) {
        String missingId;
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view message.
        LinearLayout cvItem = (LinearLayout) rootView;
        // Three lookups follow in order, and id is updated before each. So if only price_value_txt
        // is absent, the message names price_value_txt.
        int id = R.id.diamond_parent_view;
        LinearLayout diamondParentView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.diamond_parent_view);
        if (diamondParentView != null) {
            id = R.id.price_show_txt;
            TextView priceShowTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_show_txt);
            if (priceShowTxt != null) {
                id = R.id.price_value_txt;
                TextView priceValueTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_value_txt);
                if (priceValueTxt != null) {
                    return new ItemTrainRoomDiamondListBinding(cvItem, cvItem, diamondParentView, priceShowTxt, priceValueTxt);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
