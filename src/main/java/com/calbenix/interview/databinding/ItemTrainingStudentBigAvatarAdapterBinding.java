/*
 * Binds the item_training_student_big_avatar_adapter layout: a RelativeLayout root with two image
 * views, a name text view and two SuperTextView children. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up the five children by ID in a fixed order. bind
 * returns a binding only when all five are found, so every public field is non-null; otherwise it
 * throws, naming the first absent ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemTrainingStudentBigAvatarAdapterBinding implements ViewBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView ivDivideLine;

    @NonNull
    public final TextView nameText;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as SuperTextView, and bind casts to it, so a plain TextView with this ID would throw
     * ClassCastException.
     */
    @NonNull
    public final SuperTextView tvAgreeApplyHand;

    @NonNull
    public final SuperTextView tvApplyHand;

    private ItemTrainingStudentBigAvatarAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView ivDivideLine, @NonNull TextView nameText, @NonNull SuperTextView tvAgreeApplyHand, @NonNull SuperTextView tvApplyHand) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.ivDivideLine = ivDivideLine;
        this.nameText = nameText;
        this.tvAgreeApplyHand = tvAgreeApplyHand;
        this.tvApplyHand = tvApplyHand;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainingStudentBigAvatarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainingStudentBigAvatarAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the inflated root rather than the parent;
        // addView below attaches it when asked.
        View root = inflater.inflate(R.layout.item_training_student_big_avatar_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainingStudentBigAvatarAdapterBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in this order: avatar, divide line, name, tv_agree_apply_hand,
        // tv_apply_hand. For example, if the first three are found and tv_agree_apply_hand is not,
        // id holds R.id.tv_agree_apply_hand and the exception names it.
        int id = R.id.avatar_image;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatarImage != null) {
            id = R.id.iv_divide_line;
            ImageView ivDivideLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divide_line);
            if (ivDivideLine != null) {
                id = R.id.name_text;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
                if (nameText != null) {
                    id = R.id.tv_agree_apply_hand;
                    SuperTextView tvAgreeApplyHand = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_agree_apply_hand);
                    if (tvAgreeApplyHand != null) {
                        id = R.id.tv_apply_hand;
                        SuperTextView tvApplyHand = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_apply_hand);
                        if (tvApplyHand != null) {
                            return new ItemTrainingStudentBigAvatarAdapterBinding((RelativeLayout) rootView, avatarImage, ivDivideLine, nameText, tvAgreeApplyHand, tvApplyHand);
                        }
                    }
                }
            }
        }
        // Reaching here means some lookup returned null. The ID is turned into its resource name
        // for a readable message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
