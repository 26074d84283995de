/*
 * Gives typed access to the two child views of the item_online_course_detail_teacher1 layout: a
 * CircleImageView and a TextView under a LinearLayout root. inflate builds the tree and passes its
 * root to bind, which finds both children by ID and throws, naming the first one it could not
 * find.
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
import com.calbenix.view.CircleImageView;

public final class ItemOnlineCourseDetailTeacher1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns into CircleImageView, so a view with this ID that is of another class makes
     * binding fail with ClassCastException.
     */
    @NonNull
    public final CircleImageView civTeacherHead1;

    @NonNull
    public final TextView tvTeacherName1;

    private ItemOnlineCourseDetailTeacher1Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civTeacherHead1, @NonNull TextView tvTeacherName1) {
        this.rootView = rootView;
        this.civTeacherHead1 = civTeacherHead1;
        this.tvTeacherName1 = tvTeacherName1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineCourseDetailTeacher1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineCourseDetailTeacher1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives this layout's root rather than the
        // parent; when attaching is requested, the root is added to the parent afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_online_course_detail_teacher1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineCourseDetailTeacher1Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by ID.
        int id;
        // id keeps the last ID tried, so a break leaves the failing one in it.
        missingId: {
            id = R.id.civ_teacher_head1;
            CircleImageView civTeacherHead1 = ViewBindings.findChildViewById(rootView, id);
            if (civTeacherHead1 == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name1;
            TextView tvTeacherName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName1 == null) {
                break missingId;
            }

            return new ItemOnlineCourseDetailTeacher1Binding((LinearLayout) rootView, civTeacherHead1, tvTeacherName1);
        }
        // If only tv_teacher_name1 is absent, the message ends with its
        // package:id/tv_teacher_name1 name; civ_teacher_head1 is checked first and would be
        // reported instead if both were absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
