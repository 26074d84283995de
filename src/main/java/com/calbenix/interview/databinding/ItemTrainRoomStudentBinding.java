/*
 * Binds the item_train_room_student layout: a RelativeLayout root, also held as cv_item, with a
 * CircleImageView and a name text view. bind resolves both children by ID and either returns the
 * binding or throws, naming the first one missing. The inflate overloads build the view tree and
 * then call bind.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

public final class ItemTrainRoomStudentBinding implements ViewBinding {

    @NonNull
    public final CircleImageView civUserHead;

    /**
     * Holds the root itself, so rootView and cvItem are the same object.
     */
    @NonNull
    public final RelativeLayout cvItem;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemTrainRoomStudentBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civUserHead, @NonNull RelativeLayout cvItem, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.civUserHead = civUserHead;
        this.cvItem = cvItem;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainRoomStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRoomStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. If attachToParent is true, the root is added below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_train_room_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRoomStudentBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.civ_user_head;
        CircleImageView civUserHead = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.civ_user_head);
        if (civUserHead != null) {
            // The cast comes only after civ_user_head is found, so a missing civ_user_head is
            // reported before a wrong root type could throw ClassCastException.
            RelativeLayout cvItem = (RelativeLayout) rootView;
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
                return new ItemTrainRoomStudentBinding(cvItem, civUserHead, cvItem, tvName);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
