/*
 * Binds the item_live_chat_history layout to typed references: a LinearLayout root holding two
 * LinearLayouts, an ImageView and two TextViews. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by ID and either builds the holder or
 * throws a NullPointerException naming the first ID it could not find. Callers then read the
 * public final fields instead of searching the view tree themselves.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemLiveChatHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout imgLin;

    @NonNull
    public final LinearLayout llMsgContainer;

    @NonNull
    public final ImageView pcChatImg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent1;

    /**
     * Private, so every instance comes from bind, which has already checked that each of the five
     * views is non-null.
     */
    private ItemLiveChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgLin,
            @NonNull LinearLayout llMsgContainer, @NonNull ImageView pcChatImg, @NonNull TextView tvContent,
            @NonNull TextView tvContent1) {
        this.rootView = rootView;
        this.imgLin = imgLin;
        this.llMsgContainer = llMsgContainer;
        this.pcChatImg = pcChatImg;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build the root's layout
        // params from it. Attaching is done by hand in the next step, which is why the third
        // argument is always false here.
        View root = inflater.inflate(R.layout.item_live_chat_history, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveChatHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id at the view that was missing. The checks run in field order, so img_lin is
        // reported first when several views are absent.
        missingId: {
            id = R.id.img_lin;
            LinearLayout imgLin = ViewBindings.findChildViewById(rootView, id);
            if (imgLin == null) {
                break missingId;
            }

            id = R.id.ll_msg_container;
            LinearLayout llMsgContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMsgContainer == null) {
                break missingId;
            }

            id = R.id.pc_chat_img;
            ImageView pcChatImg = ViewBindings.findChildViewById(rootView, id);
            if (pcChatImg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ItemLiveChatHistoryBinding((LinearLayout) rootView, imgLin, llMsgContainer, pcChatImg,
                    tvContent, tvContent1);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
