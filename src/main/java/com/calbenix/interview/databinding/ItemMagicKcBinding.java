/*
 * Holds the TextView tv_item_magic_kc from the LinearLayout root of item_magic_kc;
 * ItemMagicCourseInfoBinding reads the same ID from its own layout. Inflation ends in bind, which
 * throws a NullPointerException with the ID's resource name if the view is absent.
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

public final class ItemMagicKcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemMagicKc;

    private ItemMagicKcBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemMagicKc) {
        this.rootView = rootView;
        this.tvItemMagicKc = tvItemMagicKc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagicKcBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the caller adds the root to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagicKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params here. Attaching is left to the addView step, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_magic_kc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagicKcBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id can only hold R.id.tv_item_magic_kc when the block is left early.
        missingId: {
            id = R.id.tv_item_magic_kc;
            TextView tvItemMagicKc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMagicKc == null) {
                break missingId;
            }

            // The cast requires item_magic_kc's top element to be a LinearLayout.
            return new ItemMagicKcBinding((LinearLayout) rootView, tvItemMagicKc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
