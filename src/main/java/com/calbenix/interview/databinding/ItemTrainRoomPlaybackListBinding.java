/*
 * Binds the item_train_room_playback_list layout, exposing a RelativeLayout root that also serves
 * as cv_item, a divider view and two text views. The inflate overloads build the view tree and
 * pass its root to bind. bind finds the children by ID in order and throws, naming the first one
 * absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemTrainRoomPlaybackListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout cvItem;

    /**
     * Typed as plain View, so any view class with the divide_view ID satisfies the lookup.
     */
    @NonNull
    public final View divideView;

    @NonNull
    public final TextView timeTxt;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPlaybackName;

    private ItemTrainRoomPlaybackListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvItem, @NonNull View divideView, @NonNull TextView timeTxt, @NonNull TextView tvPlaybackName) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.divideView = divideView;
        this.timeTxt = timeTxt;
        this.tvPlaybackName = tvPlaybackName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainRoomPlaybackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRoomPlaybackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. Attaching, when asked for, is a separate addView that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_train_room_playback_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRoomPlaybackListBinding bind(@NonNull View rootView) {
        String missingId;
        // The root is the cv item itself, so it is cast instead of searched for, and later passed
        // for both rootView and cvItem.
        RelativeLayout cvItem = (RelativeLayout) rootView;
        int id = R.id.divide_view;
        // If this returns null, id still holds R.id.divide_view and the message names it.
        View divideView = ViewBindings.findChildViewById(rootView, R.id.divide_view);
        if (divideView != null) {
            id = R.id.time_txt;
            TextView timeTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_txt);
            if (timeTxt != null) {
                id = R.id.tv_playback_name;
                TextView tvPlaybackName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_playback_name);
                if (tvPlaybackName != null) {
                    return new ItemTrainRoomPlaybackListBinding(cvItem, cvItem, divideView, timeTxt, tvPlaybackName);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
