/*
 * Binds the dialog_need_hotel layout, a LinearLayout root with two required TextViews,
 * tv_need_hotel and tv_no_hotel. Either inflate overload routes through bind. bind resolves both
 * ids in that order and throws on the first one not found, so an instance never carries a null
 * field.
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

public final class DialogNeedHotelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNeedHotel;

    @NonNull
    public final TextView tvNoHotel;

    private DialogNeedHotelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNeedHotel,
            @NonNull TextView tvNoHotel) {
        this.rootView = rootView;
        this.tvNeedHotel = tvNeedHotel;
        this.tvNoHotel = tvNoHotel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNeedHotelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNeedHotelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but false for attaching. root is therefore
        // the layout root, and any attaching is done by addView.
        View root = inflater.inflate(R.layout.dialog_need_hotel, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNeedHotelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_need_hotel;
            TextView tvNeedHotel = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHotel == null) {
                break missingId;
            }

            // If tv_need_hotel was missing, control never gets here; at this point only
            // tv_no_hotel can still fail.
            id = R.id.tv_no_hotel;
            TextView tvNoHotel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoHotel == null) {
                break missingId;
            }

            return new DialogNeedHotelBinding((LinearLayout) rootView, tvNeedHotel, tvNoHotel);
        }
        // For example, a missing tv_no_hotel produces a message ending in id/tv_no_hotel, since
        // getResourceName returns the package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
