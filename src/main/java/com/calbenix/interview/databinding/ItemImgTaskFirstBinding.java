/*
 * Holds typed references to the item_img_task_first layout: a LinearLayout root with an
 * AudioResultView, a CircleImageView, a nested LinearLayout, a CustomRoundCornerImageView and four
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind resolves all
 * eight children by ID in a fixed sequence and stops at the first one missing, turning its ID into
 * a resource name for the exception. A binding that is returned therefore has every field
 * non-null, and callers can set content on any of them without null checks.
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
import com.calbenix.view.AudioResultView;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.CustomRoundCornerImageView;

public final class ItemImgTaskFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioResultView audioView;

  @NonNull
  public final CircleImageView civUserHeadImg;

  /**
   * This is a LinearLayout found by ID beneath the root, a separate view from rootView even though
   * both share the same type.
   */
  @NonNull
  public final LinearLayout linRecordVisImg;

  @NonNull
  public final TextView tvImgTypeContent;

  @NonNull
  public final CustomRoundCornerImageView tvImgTypeImg;

  @NonNull
  public final TextView tvImgTypeName;

  @NonNull
  public final TextView tvImgTypeTime;

  @NonNull
  public final TextView tvTaskNameImg;

  private ItemImgTaskFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AudioResultView audioView, @NonNull CircleImageView civUserHeadImg,
      @NonNull LinearLayout linRecordVisImg, @NonNull TextView tvImgTypeContent,
      @NonNull CustomRoundCornerImageView tvImgTypeImg, @NonNull TextView tvImgTypeName,
      @NonNull TextView tvImgTypeTime, @NonNull TextView tvTaskNameImg) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.civUserHeadImg = civUserHeadImg;
    this.linRecordVisImg = linRecordVisImg;
    this.tvImgTypeContent = tvImgTypeContent;
    this.tvImgTypeImg = tvImgTypeImg;
    this.tvImgTypeName = tvImgTypeName;
    this.tvImgTypeTime = tvImgTypeTime;
    this.tvTaskNameImg = tvTaskNameImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTaskFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTaskFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it. The explicit addView then attaches on request, so bind receives the item view and
    // not the parent, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_img_task_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTaskFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out of the labelled block leaves
    // id naming the failed view. The order runs from audio_view to tv_task_name_img, so when both
    // audio_view and tv_img_type_time are absent only audio_view is reported.
    missingId: {
      id = R.id.audio_view;
      // findChildViewById returns the view typed to the declared variable, so a view with this ID
      // that is not an AudioResultView fails with ClassCastException, not with the missing-view
      // error.
      AudioResultView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.civ_user_head_img;
      CircleImageView civUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeadImg == null) {
        break missingId;
      }

      id = R.id.lin_record_vis_img;
      LinearLayout linRecordVisImg = ViewBindings.findChildViewById(rootView, id);
      if (linRecordVisImg == null) {
        break missingId;
      }

      id = R.id.tv_img_type_content;
      TextView tvImgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_img_type_img;
      CustomRoundCornerImageView tvImgTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTypeImg == null) {
        break missingId;
      }

      id = R.id.tv_img_type_name;
      TextView tvImgTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTypeName == null) {
        break missingId;
      }

      id = R.id.tv_img_type_time;
      TextView tvImgTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name_img;
      TextView tvTaskNameImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameImg == null) {
        break missingId;
      }

      // The constructor runs only after all eight lookups succeeded, and the root is cast to
      // LinearLayout, which throws if the layout root has another type.
      return new ItemImgTaskFirstBinding((LinearLayout) rootView, audioView, civUserHeadImg,
          linRecordVisImg, tvImgTypeContent, tvImgTypeImg, tvImgTypeName, tvImgTypeTime,
          tvTaskNameImg);
    }
    // The exception carries the full resource name of the first missing ID, which identifies the
    // view more readily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
