/*
 * Holds the TextView tv_item_magic_kc from the LinearLayout root of item_magic_course_info. The
 * inflate overloads inflate that layout and call bind, which throws a NullPointerException naming
 * the ID if the text view is absent.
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

public final class ItemMagicCourseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemMagicKc;

    private ItemMagicCourseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemMagicKc) {
        this.rootView = rootView;
        this.tvItemMagicKc = tvItemMagicKc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagicCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagicCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only contributes layout params here. Attaching, if any, happens next and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_magic_course_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagicCourseInfoBinding bind(@NonNull View rootView) {
        int id;
        // One lookup, so an early break can only report tv_item_magic_kc. ItemMagicKcBinding looks
        // up the same ID in its own layout.
        missingId: {
            id = R.id.tv_item_magic_kc;
            TextView tvItemMagicKc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMagicKc == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemMagicCourseInfoBinding((LinearLayout) rootView, tvItemMagicKc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
