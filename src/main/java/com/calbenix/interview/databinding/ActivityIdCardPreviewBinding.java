/*
 * Collects the five required children of the activity_id_card_preview layout into one object,
 * along with its RelativeLayout root: two frame containers, a back image, a tip text and an
 * ImageCameraView. inflate builds the layout and hands the root to bind. bind finds the children
 * in a fixed order and either returns a complete binding or throws, naming the first missing ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.ImageCameraView;

public final class ActivityIdCardPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTakePhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageCameraView vcvContent;

  private ActivityIdCardPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flTakePhoto, @NonNull ImageView ivBack,
      @NonNull TextView tvTip, @NonNull ImageCameraView vcvContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flTakePhoto = flTakePhoto;
    this.ivBack = ivBack;
    this.tvTip = tvTip;
    this.vcvContent = vcvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_id_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order fl_content, fl_take_photo, iv_back, tv_tip, vcv_content, and id is
    // updated before each one. For example, if tv_tip is absent, id holds R.id.tv_tip at the break
    // and vcv_content is never searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      FrameLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vcv_content;
      ImageCameraView vcvContent = ViewBindings.findChildViewById(rootView, id);
      if (vcvContent == null) {
        break missingId;
      }

      return new ActivityIdCardPreviewBinding((RelativeLayout) rootView, flContent, flTakePhoto,
          ivBack, tvTip, vcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
