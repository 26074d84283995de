/*
 * Binds the item_train_real_area_list layout. Its RelativeLayout root doubles as the cv_item view,
 * and an arrow icon and a name text view are found beneath it. Both inflate overloads end in bind,
 * which either returns a full binding or throws, naming the first child not found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemTrainRealAreaListBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowRightIcon;

    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout cvItem;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPlaybackName;

    private ItemTrainRealAreaListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRightIcon, @NonNull RelativeLayout cvItem, @NonNull TextView tvPlaybackName) {
        this.rootView = rootView;
        this.arrowRightIcon = arrowRightIcon;
        this.cvItem = cvItem;
        this.tvPlaybackName = tvPlaybackName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainRealAreaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRealAreaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_train_real_area_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRealAreaListBinding bind(@NonNull View rootView) {
        String missingId;
        // If arrow_right_icon is missing, id still holds its ID and the throw below names it.
        // Otherwise id moves to tv_playback_name before that lookup.
        int id = R.id.arrow_right_icon;
        ImageView arrowRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_right_icon);
        if (arrowRightIcon != null) {
            // cvItem is not searched for, because the root itself is that view. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout cvItem = (RelativeLayout) rootView;
            id = R.id.tv_playback_name;
            TextView tvPlaybackName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_playback_name);
            if (tvPlaybackName != null) {
                return new ItemTrainRealAreaListBinding(cvItem, arrowRightIcon, cvItem, tvPlaybackName);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
