/*
 * Binds the dialog_live_state_error layout to typed fields: a LinearLayout root, a nested
 * LinearLayout and two TextViews. inflate creates the tree without attaching it, adds it to parent
 * if requested, and passes it to bind. bind resolves dialog_linear_sure, tv_btn_sure and
 * tv_dialog_content in that order and throws on the first one that is absent. An instance exists
 * only once all three are found, and getRoot() returns the same root that was passed to bind.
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

public final class DialogLiveStateErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogLinearSure;

    @NonNull
    public final TextView tvBtnSure;

    @NonNull
    public final TextView tvDialogContent;

    private DialogLiveStateErrorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogLinearSure, @NonNull TextView tvBtnSure,
            @NonNull TextView tvDialogContent) {
        this.rootView = rootView;
        this.dialogLinearSure = dialogLinearSure;
        this.tvBtnSure = tvBtnSure;
        this.tvDialogContent = tvDialogContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent from which to build layout params for the
     * root, so the caller supplies them when it attaches the view later.
     */
    @NonNull
    public static DialogLiveStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveStateErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_state_error, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at the addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveStateErrorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_linear_sure;
            LinearLayout dialogLinearSure = ViewBindings.findChildViewById(rootView, id);
            if (dialogLinearSure == null) {
                break missingId;
            }

            id = R.id.tv_btn_sure;
            TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                // Reaching this break leaves id at R.id.tv_dialog_content, and getResourceName
                // turns that id into the full resource name used in the message.
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new DialogLiveStateErrorBinding((LinearLayout) rootView, dialogLinearSure,
                    tvBtnSure, tvDialogContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
