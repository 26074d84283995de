/*
 * Holds the ImageView img_item_magic_kc from the LinearLayout root of item_magic_img_kc. Both
 * inflate overloads lead to bind, which either returns the holder or throws naming the missing ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemMagicImgKcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItemMagicKc;

    private ItemMagicImgKcBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemMagicKc) {
        this.rootView = rootView;
        this.imgItemMagicKc = imgItemMagicKc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagicImgKcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagicImgKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. The optional
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_magic_img_kc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagicImgKcBinding bind(@NonNull View rootView) {
        int id;
        // Single lookup: on a miss, id holds R.id.img_item_magic_kc, which the code after the
        // block turns into its resource name.
        missingId: {
            id = R.id.img_item_magic_kc;
            // A view that is not an ImageView under this ID throws ClassCastException on
            // assignment instead of reaching the missing-view message.
            ImageView imgItemMagicKc = ViewBindings.findChildViewById(rootView, id);
            if (imgItemMagicKc == null) {
                break missingId;
            }

            return new ItemMagicImgKcBinding((LinearLayout) rootView, imgItemMagicKc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
