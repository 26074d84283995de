/*
 * Gives typed access to the six child views of the item_offline_class_pay_record layout: one image
 * and five text views. inflate builds the tree from the layout and passes its root to bind. bind
 * checks the six IDs in order and returns an instance only when all are present; otherwise it
 * throws with the name of the first absent ID.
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

public final class ItemOfflineClassPayRecordBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout after the child lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDivideLine;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvTradeNo;

    /**
     * Only assigns fields; the non-null guarantee comes from bind.
     */
    private ItemOfflineClassPayRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDivideLine, @NonNull TextView tvPayAmount,
            @NonNull TextView tvPayStatus, @NonNull TextView tvPayTime,
            @NonNull TextView tvPayType, @NonNull TextView tvTradeNo) {
        this.rootView = rootView;
        this.ivDivideLine = ivDivideLine;
        this.tvPayAmount = tvPayAmount;
        this.tvPayStatus = tvPayStatus;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvTradeNo = tvTradeNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root, passing no parent and no request to attach.
     */
    @NonNull
    public static ItemOfflineClassPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added to it directly after
     * inflation.
     */
    @NonNull
    public static ItemOfflineClassPayRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is this layout's root, not the
        // parent, which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.item_offline_class_pay_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineClassPayRecordBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by ID.
        int id;
        // id outlives the block so that, after a break, it still names the lookup that failed.
        missingId: {
            id = R.id.iv_divide_line;
            ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (ivDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_status;
            TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_trade_no;
            TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeNo == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new ItemOfflineClassPayRecordBinding((LinearLayout) rootView, ivDivideLine,
                    tvPayAmount, tvPayStatus, tvPayTime, tvPayType, tvTradeNo);
        }
        // For an absent tv_trade_no, getResourceName would give a package:id/tv_trade_no name and
        // the message would end with it; only the first absent ID in lookup order is ever
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
