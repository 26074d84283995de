/*
 * Binds the dialog_notice_tip layout, a RelativeLayout root with four required children: three
 * TextViews and one View. Its lookups match DialogNoticeBinding except that btn_no is not
 * required. bind checks btn_ok, tv_content, tv_title and view in that order and throws on the
 * first one missing. Every path to an instance passes through bind, so each public field is
 * non-null once the instance is constructed.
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

public final class DialogNoticeTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View view;

    private DialogNoticeTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
            @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoticeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only. Attaching, if requested, is the separate addView
        // below, so bind gets the inflated root.
        View root = inflater.inflate(R.layout.dialog_notice_tip, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoticeTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Example: if btn_ok is missing, id is R.id.btn_ok at the break, and none of the other
            // three ids are looked up.
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other type throws ClassCastException.
            return new DialogNoticeTipBinding((RelativeLayout) rootView, btnOk, tvContent, tvTitle,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
