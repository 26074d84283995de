/*
 * Binds the delegate_crop layout. inflate creates the view tree from that layout and passes its
 * root to bind, which looks up seven required children by id and stores them, with the
 * LinearLayout root, in final fields. Only a full set of found children yields an instance; the
 * first missing id ends binding with a NullPointerException naming it.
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

import me.pqpo.smartcropperlib.view.CropImageView;

public final class DelegateCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the crop library's CropImageView, so if the view with id iv_crop is of another class,
   * bind fails with a ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ImageView ivLeftRotate;

  @NonNull
  public final ImageView ivRightRotate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvTitle;

  private DelegateCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CropImageView ivCrop, @NonNull ImageView ivLeftRotate,
      @NonNull ImageView ivRightRotate, @NonNull TextView tvConfirm, @NonNull TextView tvShowTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivLeftRotate = ivLeftRotate;
    this.ivRightRotate = ivRightRotate;
    this.tvConfirm = tvConfirm;
    this.tvShowTip = tvShowTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the new root rather than the parent.
   * It adds the root to the parent afterwards only when asked, and parent must be non-null in that
   * case.
   */
  @NonNull
  public static DelegateCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This is the only lookup that targets a library view class; the ImageView and TextView
      // lookups accept any subclass of those types.
      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_left_rotate;
      ImageView ivLeftRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRotate == null) {
        break missingId;
      }

      id = R.id.iv_right_rotate;
      ImageView ivRightRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRotate == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a LinearLayout; otherwise a
      // ClassCastException follows even though all seven children were found.
      return new DelegateCropBinding((LinearLayout) rootView, ivBack, ivCrop, ivLeftRotate,
          ivRightRotate, tvConfirm, tvShowTip, tvTitle);
    }
    // id still holds the failed lookup; for example, it is R.id.tv_confirm when the first four
    // children were found and tv_confirm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
