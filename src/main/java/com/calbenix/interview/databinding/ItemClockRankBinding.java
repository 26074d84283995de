/*
 * Maps R.layout.item_clock_rank, a LinearLayout item, onto five final fields: a CircleImageView,
 * an ImageView and three TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves civ_user_head, img_po, item_rank_name, tv_num_finish and tv_po in that order. A binding
 * is returned only if all five are present; otherwise bind throws with the name of the first ID it
 * could not find.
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
import com.calbenix.view.CircleImageView;

public final class ItemClockRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civUserHead;

  /**
   * The field's type fixes what the layout must hold: the view with ID img_po has to be an
   * ImageView.
   */
  @NonNull
  public final ImageView imgPo;

  @NonNull
  public final TextView itemRankName;

  @NonNull
  public final TextView tvNumFinish;

  @NonNull
  public final TextView tvPo;

  private ItemClockRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUserHead, @NonNull ImageView imgPo,
      @NonNull TextView itemRankName, @NonNull TextView tvNumFinish, @NonNull TextView tvPo) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.imgPo = imgPo;
    this.itemRankName = itemRankName;
    this.tvNumFinish = tvNumFinish;
    this.tvPo = tvPo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.item_clock_rank, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if img_po is absent the message names img_po and the last three lookups never run.
    missingId: {
      id = R.id.civ_user_head;
      CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.img_po;
      ImageView imgPo = ViewBindings.findChildViewById(rootView, id);
      if (imgPo == null) {
        break missingId;
      }

      id = R.id.item_rank_name;
      TextView itemRankName = ViewBindings.findChildViewById(rootView, id);
      if (itemRankName == null) {
        break missingId;
      }

      id = R.id.tv_num_finish;
      TextView tvNumFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFinish == null) {
        break missingId;
      }

      id = R.id.tv_po;
      TextView tvPo = ViewBindings.findChildViewById(rootView, id);
      if (tvPo == null) {
        break missingId;
      }

      // All five views were found; a root that is not a LinearLayout fails this cast.
      return new ItemClockRankBinding((LinearLayout) rootView, civUserHead, imgPo, itemRankName,
          tvNumFinish, tvPo);
    }
    // The message carries the ID's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
