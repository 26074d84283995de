/*
 * Binds the item_today_task layout. It finds three image views and three text views below a
 * LinearLayout root and keeps them in final fields, so callers read each child without searching
 * again. Both inflate overloads end in bind, and bind can also be called alone on a view already
 * inflated from this layout. Either path returns a fully populated binding or throws, so every
 * public field is non-null once construction succeeds.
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

public final class ItemTodayTaskBinding implements ViewBinding {

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgTask;

    @NonNull
    public final ImageView imgTaskImg;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTaskFinish;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTime;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the layout.
     */
    private ItemTodayTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgTask, @NonNull ImageView imgTaskImg, @NonNull TextView tvTaskFinish, @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgTask = imgTask;
        this.imgTaskImg = imgTaskImg;
        this.tvTaskFinish = tvTaskFinish;
        this.tvTaskName = tvTaskName;
        this.tvTaskTime = tvTaskTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent, when given, only supplies layout params, and
        // addView below does the attaching, so bind sees the same root either way. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_today_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodayTaskBinding bind(@NonNull View rootView) {
        String missingId;
        // id always names the lookup in progress, so when one fails the exception reports that
        // view. For example, if img_check and img_task are found but img_task_img is not, id holds
        // R.id.img_task_img.
        int id = R.id.img_check;
        ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_check);
        if (imgCheck != null) {
            id = R.id.img_task;
            ImageView imgTask = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_task);
            if (imgTask != null) {
                id = R.id.img_task_img;
                ImageView imgTaskImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_task_img);
                if (imgTaskImg != null) {
                    id = R.id.tv_task_finish;
                    TextView tvTaskFinish = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_task_finish);
                    if (tvTaskFinish != null) {
                        id = R.id.tv_task_name;
                        TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_task_name);
                        if (tvTaskName != null) {
                            id = R.id.tv_task_time;
                            TextView tvTaskTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_task_time);
                            if (tvTaskTime != null) {
                                // The root is cast to LinearLayout, so binding a view of another
                                // type throws ClassCastException.
                                return new ItemTodayTaskBinding((LinearLayout) rootView, imgCheck, imgTask, imgTaskImg, tvTaskFinish, tvTaskName, tvTaskTime);
                            }
                        }
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
