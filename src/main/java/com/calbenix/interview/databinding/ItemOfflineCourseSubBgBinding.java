/*
 * Wraps the item_offline_course_sub_bg layout, whose whole tree is one SuperTextView: rootView and
 * tvSubCourse refer to the same object, so bind performs no child lookups and has no missing-ID
 * case.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemOfflineCourseSubBgBinding implements ViewBinding {
    @NonNull
    private final SuperTextView rootView;

    @NonNull
    public final SuperTextView tvSubCourse;

    private ItemOfflineCourseSubBgBinding(@NonNull SuperTextView rootView,
            @NonNull SuperTextView tvSubCourse) {
        this.rootView = rootView;
        this.tvSubCourse = tvSubCourse;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineCourseSubBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineCourseSubBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offline_course_sub_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineCourseSubBgBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check reports a null argument as a
        // NullPointerException naming rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a SuperTextView; otherwise both
        // fields receive that one view.
        SuperTextView tvSubCourse = (SuperTextView) rootView;
        return new ItemOfflineCourseSubBgBinding((SuperTextView) rootView, tvSubCourse);
    }
}
