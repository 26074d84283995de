/*
 * Wraps the activity_cache_details layout: two images, a course container, a title bar, a
 * RecyclerView and five TextViews, each as a final public field. inflate creates the tree and
 * passes it to bind, and bind can also be called on a tree that already exists. bind looks up all
 * ten children in a fixed order and calls the private constructor only when each one is found. If
 * any lookup fails, it throws a NullPointerException that carries the resource name of the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityCacheDetailsBinding implements ViewBinding {
    /**
     * Held privately and exposed through the covariant getRoot so the root type stays a
     * LinearLayout for callers.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCourseLogo;

    @NonNull
    public final LinearLayout llCourseContainer;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The RecyclerView is only located here; its adapter and layout manager must still be set by
     * whoever uses the binding.
     */
    @NonNull
    public final RecyclerView rvCacheDetails;

    @NonNull
    public final TextView tvAdditionButton;

    @NonNull
    public final TextView tvCacheCount;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDeleteAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * The eleven arguments arrive in the same order as the fields, root first; bind passes them
     * non-null.
     */
    private ActivityCacheDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivCourseLogo, @NonNull LinearLayout llCourseContainer,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCacheDetails,
            @NonNull TextView tvAdditionButton, @NonNull TextView tvCacheCount,
            @NonNull TextView tvCourseName, @NonNull TextView tvDeleteAll,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCourseLogo = ivCourseLogo;
        this.llCourseContainer = llCourseContainer;
        this.rlTitle = rlTitle;
        this.rvCacheDetails = rvCacheDetails;
        this.tvAdditionButton = tvAdditionButton;
        this.tvCacheCount = tvCacheCount;
        this.tvCourseName = tvCourseName;
        this.tvDeleteAll = tvDeleteAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCacheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the inflated root has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCacheDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params during inflation, since attaching is always false
        // here. When attachToParent is true, addView below does the attaching, and a null parent
        // then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_cache_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCacheDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ten lookups run in sequence, each writing id first. If iv_course_logo and tv_delete_all
        // are both absent, the loop stops at iv_course_logo, the second check, and that name goes
        // into the message. tv_title, checked last, is reported only when the other nine exist.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_course_logo;
            ImageView ivCourseLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseLogo == null) {
                break missingId;
            }

            id = R.id.ll_course_container;
            // llCourseContainer is a LinearLayout child distinct from the root, so it must be
            // found by id even though the root is also a LinearLayout.
            LinearLayout llCourseContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCourseContainer == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_cache_details;
            RecyclerView rvCacheDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvCacheDetails == null) {
                break missingId;
            }

            id = R.id.tv_addition_button;
            TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionButton == null) {
                break missingId;
            }

            id = R.id.tv_cache_count;
            TextView tvCacheCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheCount == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_delete_all;
            TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All ten children were found, so every argument is non-null; the cast requires the
            // root to be a LinearLayout, otherwise ClassCastException.
            return new ActivityCacheDetailsBinding((LinearLayout) rootView, ivBack, ivCourseLogo,
                    llCourseContainer, rlTitle, rvCacheDetails, tvAdditionButton, tvCacheCount,
                    tvCourseName, tvDeleteAll, tvTitle);
        }
        // Resolves the failed id to its resource name for the message; reached only through a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
