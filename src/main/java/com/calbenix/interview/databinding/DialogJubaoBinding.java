/*
 * Binds the dialog_jubao layout, whose root is a RelativeLayout, and exposes four required
 * children, one of them a SuperTextView. Inflation goes through bind, which checks the children in
 * a fixed order: edit_content, img_close_plan, lin_dia, stv_go. The first one not found stops the
 * lookup and triggers an exception naming it. The private constructor runs only when all four
 * resolve, so every public field of an instance is non-null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogJubaoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ImageView imgClosePlan;

    @NonNull
    public final LinearLayout linDia;

    @NonNull
    public final SuperTextView stvGo;

    private DialogJubaoBinding(@NonNull RelativeLayout rootView, @NonNull EditText editContent,
            @NonNull ImageView imgClosePlan, @NonNull LinearLayout linDia,
            @NonNull SuperTextView stvGo) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.imgClosePlan = imgClosePlan;
        this.linDia = linDia;
        this.stvGo = stvGo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJubaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJubaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens in the next step, so the
        // inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.dialog_jubao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJubaoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Worked case: if img_close_plan is missing, edit_content is found first, id is then set
        // to R.id.img_close_plan and the break fires. lin_dia and stv_go are never looked up.
        missingId: {
            id = R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.img_close_plan;
            ImageView imgClosePlan = ViewBindings.findChildViewById(rootView, id);
            if (imgClosePlan == null) {
                break missingId;
            }

            id = R.id.lin_dia;
            LinearLayout linDia = ViewBindings.findChildViewById(rootView, id);
            if (linDia == null) {
                break missingId;
            }

            id = R.id.stv_go;
            // The lookup is generic, so a view with this id that is not a SuperTextView fails with
            // ClassCastException at this assignment rather than reaching the missing-id path.
            SuperTextView stvGo = ViewBindings.findChildViewById(rootView, id);
            if (stvGo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogJubaoBinding((RelativeLayout) rootView, editContent, imgClosePlan,
                    linDia, stvGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
