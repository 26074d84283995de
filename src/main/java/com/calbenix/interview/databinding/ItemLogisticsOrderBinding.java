/*
 * Binds item_logistics_order, a LinearLayout root holding three ImageViews and two TextViews, to
 * public final fields. Inflation goes through bind, which resolves the five children in order:
 * bottom line, mark, top line, data text and time text. The holder is created only when all five
 * are present; otherwise bind throws with the name of the first missing ID.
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

public final class ItemLogisticsOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogisticsBottomLine;

    @NonNull
    public final ImageView ivLogisticsMark;

    @NonNull
    public final ImageView ivLogisticsTopLine;

    @NonNull
    public final TextView tvLogisticsData;

    @NonNull
    public final TextView tvLogisticsTime;

    /**
     * Private constructor; bind guarantees that none of the five arguments is null.
     */
    private ItemLogisticsOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogisticsBottomLine,
            @NonNull ImageView ivLogisticsMark, @NonNull ImageView ivLogisticsTopLine,
            @NonNull TextView tvLogisticsData, @NonNull TextView tvLogisticsTime) {
        this.rootView = rootView;
        this.ivLogisticsBottomLine = ivLogisticsBottomLine;
        this.ivLogisticsMark = ivLogisticsMark;
        this.ivLogisticsTopLine = ivLogisticsTopLine;
        this.tvLogisticsData = tvLogisticsData;
        this.tvLogisticsTime = tvLogisticsTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing over parent with attachToRoot false gives the root layout params that match
        // parent without inserting it.
        View root = inflater.inflate(R.layout.item_logistics_order, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search and read only after a break, so it names the view
        // whose lookup returned null. For example, with iv_logistics_mark missing, id ends as
        // R.id.iv_logistics_mark and the three later lookups never run.
        missingId: {
            id = R.id.iv_logistics_bottom_line;
            ImageView ivLogisticsBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsBottomLine == null) {
                break missingId;
            }

            id = R.id.iv_logistics_mark;
            ImageView ivLogisticsMark = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsMark == null) {
                break missingId;
            }

            id = R.id.iv_logistics_top_line;
            ImageView ivLogisticsTopLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsTopLine == null) {
                break missingId;
            }

            id = R.id.tv_logistics_data;
            TextView tvLogisticsData = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsData == null) {
                break missingId;
            }

            id = R.id.tv_logistics_time;
            TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsTime == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ItemLogisticsOrderBinding((LinearLayout) rootView, ivLogisticsBottomLine, ivLogisticsMark,
                    ivLogisticsTopLine, tvLogisticsData, tvLogisticsTime);
        }
        // getResourceName yields the full package:type/entry form of the ID for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
