/*
 * Binds the item_live_chat_history_full_screen layout, which carries the same five child IDs as
 * item_live_chat_history, to typed fields on a LinearLayout root. The inflate overloads inflate
 * that layout and defer to bind. bind resolves every child in a fixed order and either returns a
 * fully populated holder or throws for the first ID it cannot find.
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

public final class ItemLiveChatHistoryFullScreenBinding implements ViewBinding {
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

    private ItemLiveChatHistoryFullScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgLin,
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
    public static ItemLiveChatHistoryFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveChatHistoryFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater uses parent only for layout params; the addView
        // below does the attaching when asked.
        View root = inflater.inflate(R.layout.item_live_chat_history_full_screen, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveChatHistoryFullScreenBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before its lookup, so breaking out leaves id pointing at the
        // missing view. For example, if tv_content is absent, the img_lin, ll_msg_container and
        // pc_chat_img lookups succeed, id becomes R.id.tv_content, and that name goes into the
        // message.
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

            // The cast requires the layout's top element to be a LinearLayout.
            return new ItemLiveChatHistoryFullScreenBinding((LinearLayout) rootView, imgLin, llMsgContainer, pcChatImg,
                    tvContent, tvContent1);
        }
        // Converts the int ID to its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
