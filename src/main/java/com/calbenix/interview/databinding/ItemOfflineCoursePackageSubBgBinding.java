/*
 * Gives typed access to the four child views of the item_offline_course_package_sub_bg layout,
 * whose root is a RelativeLayout. inflate builds the tree and hands the root to bind. bind looks
 * up the divider image, the count container and two text views in that order, and builds the
 * object only if all four exist; otherwise it throws, naming the first absent ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemOfflineCoursePackageSubBgBinding implements ViewBinding {
    /**
     * bind casts to this type, so the layout's top element must be a RelativeLayout or a subclass,
     * or binding ends in ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDivideLine;

    @NonNull
    public final LinearLayout llSubCourseCountContainer;

    @NonNull
    public final TextView tvSubCourseCountPackage;

    @NonNull
    public final TextView tvSubCoursePackage;

    private ItemOfflineCoursePackageSubBgBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDivideLine, @NonNull LinearLayout llSubCourseCountContainer,
            @NonNull TextView tvSubCourseCountPackage, @NonNull TextView tvSubCoursePackage) {
        this.rootView = rootView;
        this.ivDivideLine = ivDivideLine;
        this.llSubCourseCountContainer = llSubCourseCountContainer;
        this.tvSubCourseCountPackage = tvSubCourseCountPackage;
        this.tvSubCoursePackage = tvSubCoursePackage;
    }

    /**
     * Returns the root as RelativeLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineCoursePackageSubBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout parameters whether or not the root is attached;
     * attaching requires a non-null parent.
     */
    @NonNull
    public static ItemOfflineCoursePackageSubBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_offline_course_package_sub_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineCoursePackageSubBgBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by ID.
        int id;
        // After a break, id still holds the ID whose lookup returned null, which the message below
        // names.
        missingId: {
            id = R.id.iv_divide_line;
            ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (ivDivideLine == null) {
                break missingId;
            }

            id = R.id.ll_sub_course_count_container;
            LinearLayout llSubCourseCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSubCourseCountContainer == null) {
                break missingId;
            }

            id = R.id.tv_sub_course_count_package;
            TextView tvSubCourseCountPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubCourseCountPackage == null) {
                break missingId;
            }

            id = R.id.tv_sub_course_package;
            TextView tvSubCoursePackage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubCoursePackage == null) {
                break missingId;
            }

            return new ItemOfflineCoursePackageSubBgBinding((RelativeLayout) rootView, ivDivideLine,
                    llSubCourseCountContainer, tvSubCourseCountPackage, tvSubCoursePackage);
        }
        // With tv_sub_course_package absent, the message would end with the
        // package:id/tv_sub_course_package name produced by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
