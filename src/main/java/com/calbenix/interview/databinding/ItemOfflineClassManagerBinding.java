/*
 * Gives typed access to the seventeen child views of the item_offline_class_manager layout. Among
 * them are three numbered sets of head image, container and name fields, plus a separate
 * llTeacherContainer. A caller either inflates the layout, which passes its root straight to bind,
 * or calls bind on a root it already has. bind resolves every child by ID and constructs the
 * object only when none is missing; otherwise it throws with the first ID it could not find.
 * Nothing is cached between calls or shared between instances.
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
import com.calbenix.view.CircleImageView;

/**
 * Every public field is final and assigned once by the private constructor; ckbb and pj carry the
 * same names as their layout IDs.
 */
public final class ItemOfflineClassManagerBinding implements ViewBinding {
    /**
     * The row's root as returned by getRoot; bind requires it to be a LinearLayout and casts it
     * only after all children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ckbb;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final ImageView imgType;

    /**
     * The three head fields are typed CircleImageView, and the generic lookup in bind assigns into
     * that type. A view with one of these IDs that is not a CircleImageView therefore makes bind
     * fail with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CircleImageView ivTeacherHead1;

    @NonNull
    public final CircleImageView ivTeacherHead2;

    @NonNull
    public final CircleImageView ivTeacherHead3;

    /**
     * Separate from the numbered containers 1 to 3; bind requires all four, so none of them may be
     * dropped from the layout.
     */
    @NonNull
    public final LinearLayout llTeacherContainer;

    @NonNull
    public final LinearLayout llTeacherContainer1;

    @NonNull
    public final LinearLayout llTeacherContainer2;

    @NonNull
    public final LinearLayout llTeacherContainer3;

    @NonNull
    public final TextView pj;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvClassSubName;

    @NonNull
    public final TextView tvClassSubTime;

    @NonNull
    public final TextView tvTeacherName1;

    @NonNull
    public final TextView tvTeacherName2;

    @NonNull
    public final TextView tvTeacherName3;

    /**
     * Plain field assignment with no checks; bind guarantees that every argument is a non-null
     * view found under rootView.
     */
    private ItemOfflineClassManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView ckbb,
            @NonNull ImageView imgState, @NonNull ImageView imgType,
            @NonNull CircleImageView ivTeacherHead1, @NonNull CircleImageView ivTeacherHead2,
            @NonNull CircleImageView ivTeacherHead3, @NonNull LinearLayout llTeacherContainer,
            @NonNull LinearLayout llTeacherContainer1, @NonNull LinearLayout llTeacherContainer2,
            @NonNull LinearLayout llTeacherContainer3, @NonNull TextView pj,
            @NonNull TextView tvClassName, @NonNull TextView tvClassSubName,
            @NonNull TextView tvClassSubTime, @NonNull TextView tvTeacherName1,
            @NonNull TextView tvTeacherName2, @NonNull TextView tvTeacherName3) {
        this.rootView = rootView;
        this.ckbb = ckbb;
        this.imgState = imgState;
        this.imgType = imgType;
        this.ivTeacherHead1 = ivTeacherHead1;
        this.ivTeacherHead2 = ivTeacherHead2;
        this.ivTeacherHead3 = ivTeacherHead3;
        this.llTeacherContainer = llTeacherContainer;
        this.llTeacherContainer1 = llTeacherContainer1;
        this.llTeacherContainer2 = llTeacherContainer2;
        this.llTeacherContainer3 = llTeacherContainer3;
        this.pj = pj;
        this.tvClassName = tvClassName;
        this.tvClassSubName = tvClassSubName;
        this.tvClassSubTime = tvClassSubTime;
        this.tvTeacherName1 = tvTeacherName1;
        this.tvTeacherName2 = tvTeacherName2;
        this.tvTeacherName3 = tvTeacherName3;
    }

    /**
     * Covariant override that returns the root as LinearLayout rather than the View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false, which yields a detached root with no layout
     * parameters derived from any parent.
     */
    @NonNull
    public static ItemOfflineClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, guides how the root's layout attributes become layout parameters
     * even if the view is not attached. attachToParent true needs a non-null parent, because
     * parent is dereferenced to add the view.
     */
    @NonNull
    public static ItemOfflineClassManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here because the inflater would otherwise return the parent,
        // not the inflated root, and bind must receive the root to find its children and cast it.
        View root = inflater.inflate(R.layout.item_offline_class_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view tree without inflating, as when a recycled row view is bound again;
     * every call performs all seventeen lookups afresh.
     */
    @NonNull
    public static ItemOfflineClassManagerBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by ID.
        int id;
        // Each break leaves id holding the ID just looked up, which the code after the block needs
        // in order to name the missing view.
        missingId: {
            id = R.id.ckbb;
            TextView ckbb = ViewBindings.findChildViewById(rootView, id);
            if (ckbb == null) {
                break missingId;
            }

            id = R.id.img_state;
            ImageView imgState = ViewBindings.findChildViewById(rootView, id);
            if (imgState == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            // Lookup order decides only which ID is reported: the head images are checked before
            // the containers, so if a head and a container are both absent, the head's ID is
            // named.
            id = R.id.iv_teacher_head_1;
            CircleImageView ivTeacherHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherHead1 == null) {
                break missingId;
            }

            id = R.id.iv_teacher_head_2;
            CircleImageView ivTeacherHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherHead2 == null) {
                break missingId;
            }

            id = R.id.iv_teacher_head_3;
            CircleImageView ivTeacherHead3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherHead3 == null) {
                break missingId;
            }

            id = R.id.ll_teacher_container;
            LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherContainer == null) {
                break missingId;
            }

            id = R.id.ll_teacher_container_1;
            LinearLayout llTeacherContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherContainer1 == null) {
                break missingId;
            }

            id = R.id.ll_teacher_container_2;
            LinearLayout llTeacherContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherContainer2 == null) {
                break missingId;
            }

            id = R.id.ll_teacher_container_3;
            LinearLayout llTeacherContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherContainer3 == null) {
                break missingId;
            }

            id = R.id.pj;
            TextView pj = ViewBindings.findChildViewById(rootView, id);
            if (pj == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_sub_name;
            TextView tvClassSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSubName == null) {
                break missingId;
            }

            id = R.id.tv_class_sub_time;
            TextView tvClassSubTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSubTime == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name_1;
            TextView tvTeacherName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName1 == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name_2;
            TextView tvTeacherName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName2 == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name_3;
            TextView tvTeacherName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName3 == null) {
                break missingId;
            }

            // Reached only with all seventeen children found; the cast assumes the layout's top
            // element is a LinearLayout.
            return new ItemOfflineClassManagerBinding((LinearLayout) rootView, ckbb, imgState,
                    imgType, ivTeacherHead1, ivTeacherHead2, ivTeacherHead3, llTeacherContainer,
                    llTeacherContainer1, llTeacherContainer2, llTeacherContainer3, pj, tvClassName,
                    tvClassSubName, tvClassSubTime, tvTeacherName1, tvTeacherName2, tvTeacherName3);
        }
        // getResourceName converts the numeric ID into a readable package:id/entry name, so an
        // absent pj view yields a message ending in id/pj. The NullPointerException that follows
        // stops binding before any instance is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
