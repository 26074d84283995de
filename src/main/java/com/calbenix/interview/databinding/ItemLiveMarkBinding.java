/*
 * Binds the item_live_mark layout to public final fields: a LinearLayout root with three
 * ImageViews, three TextViews, a nested LinearLayout and a LiveViewP169 view. The inflate
 * overloads inflate the layout and call bind. bind resolves the eight children in a fixed order
 * and throws a NullPointerException carrying the resource name of the first one it cannot find. A
 * holder therefore exists only when all eight views were found.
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
import com.calbenix.view.LiveViewP169;

public final class ItemLiveMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemMarkDeleBtn;

    @NonNull
    public final TextView itemMarkPlayTime;

    @NonNull
    public final ImageView itemMarkTagImg;

    @NonNull
    public final TextView itemMarkTagTxt;

    @NonNull
    public final TextView itemMarkZidingyiTxt;

    @NonNull
    public final ImageView markImageId;

    /**
     * Typed as LiveViewP169, so the view under mark_image_view_p in the layout must be that class
     * or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final LiveViewP169 markImageViewP;

    @NonNull
    public final LinearLayout markTagView;

    /**
     * Private; bind is the only caller and passes the eight views only after each null check has
     * passed.
     */
    private ItemLiveMarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMarkDeleBtn,
            @NonNull TextView itemMarkPlayTime, @NonNull ImageView itemMarkTagImg, @NonNull TextView itemMarkTagTxt,
            @NonNull TextView itemMarkZidingyiTxt, @NonNull ImageView markImageId,
            @NonNull LiveViewP169 markImageViewP, @NonNull LinearLayout markTagView) {
        this.rootView = rootView;
        this.itemMarkDeleBtn = itemMarkDeleBtn;
        this.itemMarkPlayTime = itemMarkPlayTime;
        this.itemMarkTagImg = itemMarkTagImg;
        this.itemMarkTagTxt = itemMarkTagTxt;
        this.itemMarkZidingyiTxt = itemMarkZidingyiTxt;
        this.markImageId = markImageId;
        this.markImageViewP = markImageViewP;
        this.markTagView = markTagView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false. parent is used only to derive layout params, and
        // attaching is handled by the addView call.
        View root = inflater.inflate(R.layout.item_live_mark, parent, false);
        // If attachToParent is true and parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveMarkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure exit: id is set just before each
        // search, so the break carries out the ID of the missing view. Lookups run from
        // item_mark_dele_btn to mark_tag_view. If both item_mark_tag_txt and mark_image_id are
        // absent, only item_mark_tag_txt is reported, since the search stops at the first miss.
        missingId: {
            id = R.id.item_mark_dele_btn;
            ImageView itemMarkDeleBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkDeleBtn == null) {
                break missingId;
            }

            id = R.id.item_mark_play_time;
            TextView itemMarkPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkPlayTime == null) {
                break missingId;
            }

            id = R.id.item_mark_tag_img;
            ImageView itemMarkTagImg = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkTagImg == null) {
                break missingId;
            }

            id = R.id.item_mark_tag_txt;
            TextView itemMarkTagTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkTagTxt == null) {
                break missingId;
            }

            id = R.id.item_mark_zidingyi_txt;
            TextView itemMarkZidingyiTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkZidingyiTxt == null) {
                break missingId;
            }

            id = R.id.mark_image_id;
            ImageView markImageId = ViewBindings.findChildViewById(rootView, id);
            if (markImageId == null) {
                break missingId;
            }

            id = R.id.mark_image_view_p;
            // The result is cast to LiveViewP169 on assignment, so a view of another class under
            // this ID throws ClassCastException instead of taking the missing-view path.
            LiveViewP169 markImageViewP = ViewBindings.findChildViewById(rootView, id);
            if (markImageViewP == null) {
                break missingId;
            }

            id = R.id.mark_tag_view;
            LinearLayout markTagView = ViewBindings.findChildViewById(rootView, id);
            if (markTagView == null) {
                break missingId;
            }

            return new ItemLiveMarkBinding((LinearLayout) rootView, itemMarkDeleBtn, itemMarkPlayTime,
                    itemMarkTagImg, itemMarkTagTxt, itemMarkZidingyiTxt, markImageId, markImageViewP, markTagView);
        }
        // Reached only after a break; id holds the missing view's ID and becomes its resource name
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
