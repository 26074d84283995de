/*
 * Binds the item_training_student_small_avatar_adapter layout, which has a single required image
 * view, avatar_image, under a RelativeLayout root. inflate builds the view tree and passes its
 * root to bind, which returns the binding or throws if the image view is absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemTrainingStudentSmallAvatarAdapterBinding implements ViewBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    private final RelativeLayout rootView;

    private ItemTrainingStudentSmallAvatarAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainingStudentSmallAvatarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainingStudentSmallAvatarAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. If attachToParent is true, addView attaches
        // the root, and the parent must not be null.
        View root = inflater.inflate(R.layout.item_training_student_small_avatar_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainingStudentSmallAvatarAdapterBinding bind(@NonNull View rootView) {
        // With one child there is no running id to track; a null result goes straight to the throw
        // naming R.id.avatar_image.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatarImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.avatar_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the root is not a RelativeLayout.
        return new ItemTrainingStudentSmallAvatarAdapterBinding((RelativeLayout) rootView, avatarImage);
    }
}
