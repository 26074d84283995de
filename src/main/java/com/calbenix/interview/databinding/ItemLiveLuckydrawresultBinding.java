/*
 * Holds a reference to the single TextView tv_con inside the LinearLayout root of
 * item_live_luckydrawresult. Inflating goes through bind, which throws a NullPointerException
 * naming tv_con if the layout lacks it.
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

public final class ItemLiveLuckydrawresultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCon;

    private ItemLiveLuckydrawresultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCon) {
        this.rootView = rootView;
        this.tvCon = tvCon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveLuckydrawresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveLuckydrawresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, if requested, happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_luckydrawresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveLuckydrawresultBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id can only hold R.id.tv_con when the block is left early.
        missingId: {
            id = R.id.tv_con;
            TextView tvCon = ViewBindings.findChildViewById(rootView, id);
            if (tvCon == null) {
                break missingId;
            }

            // Casts the root, so the layout's top element must be a LinearLayout.
            return new ItemLiveLuckydrawresultBinding((LinearLayout) rootView, tvCon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
