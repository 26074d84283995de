/*
 * Wraps the activity_book_course layout, exposing an image, a title layout of the
 * CustomPageTitleLayout type, a SuperTextView and four TextViews as final fields. Either inflate
 * overload inflates the layout and then calls bind, which resolves each child by id before calling
 * the private constructor. An instance therefore exists only when all seven children were found;
 * otherwise bind throws. The fields are set once and never reassigned, so the binding mirrors a
 * single view tree for its whole life.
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

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;

public final class ActivityBookCourseBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so callers need no cast to use LinearLayout methods
     * on the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSaveQrCode;

    @NonNull
    public final CustomPageTitleLayout tlTitle;

    @NonNull
    public final SuperTextView tvBookStatus;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvLiveStatus;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvTeacherName;

    /**
     * Private so that every instance passes through bind's null checks first.
     */
    private ActivityBookCourseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSaveQrCode, @NonNull CustomPageTitleLayout tlTitle,
            @NonNull SuperTextView tvBookStatus, @NonNull TextView tvChapterName,
            @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTime,
            @NonNull TextView tvTeacherName) {
        this.rootView = rootView;
        this.ivSaveQrCode = ivSaveQrCode;
        this.tlTitle = tlTitle;
        this.tvBookStatus = tvBookStatus;
        this.tvChapterName = tvChapterName;
        this.tvLiveStatus = tvLiveStatus;
        this.tvLiveTime = tvLiveTime;
        this.tvTeacherName = tvTeacherName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root carries no parent-derived layout
        // params until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always refused during inflation and done by addView afterwards when asked;
        // a null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_book_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id is reassigned before every lookup, so when a lookup returns null and breaks out,
        // the code after the block reports that exact id. Lookups run in field order, so only the
        // first missing child is named.
        missingId: {
            id = R.id.iv_save_qr_code;
            ImageView ivSaveQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveQrCode == null) {
                break missingId;
            }

            id = R.id.tl_title;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under tl_title fails with ClassCastException
            // rather than the missing-view message.
            CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.tv_book_status;
            SuperTextView tvBookStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBookStatus == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_live_status;
            TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStatus == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a LinearLayout.
            return new ActivityBookCourseBinding((LinearLayout) rootView, ivSaveQrCode, tlTitle,
                    tvBookStatus, tvChapterName, tvLiveStatus, tvLiveTime, tvTeacherName);
        }
        // Reached only by a break, since a successful pass returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
