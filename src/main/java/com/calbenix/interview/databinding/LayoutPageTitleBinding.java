/*
 * Binds the page title bar, layout_page_title, which has a RelativeLayout root. bind resolves
 * eight children by id: back, collect and share icons, the right-hand action group, the confirm
 * container with its text and SuperTextView dot, and the title text. It also reuses the root as
 * viewBg. Instances come only through bind, which the inflate overloads call, and it fails with a
 * NullPointerException naming the first absent id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class LayoutPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout rightAction;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final SuperTextView tvConfirmDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBg;

  /**
   * viewBg receives the same object as rootView, so changes made through either affect one view.
   */
  private LayoutPageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull LinearLayout rightAction, @NonNull TextView tvConfirm,
      @NonNull SuperTextView tvConfirmDot, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.rightAction = rightAction;
    this.tvConfirm = tvConfirm;
    this.tvConfirmDot = tvConfirmDot;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root rather than parent; parent
    // only informs the layout params.
    View root = inflater.inflate(R.layout.layout_page_title, parent, false);
    // Attaching is manual here: attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order decides which id is reported when several are absent: fl_confirm is checked
    // first and tv_title last.
    missingId: {
      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.right_action;
      LinearLayout rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dot;
      // tv_confirm_dot must be a SuperTextView from the coorchice library; a plain TextView there
      // fails with ClassCastException.
      SuperTextView tvConfirmDot = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewBg is the root itself, so it needs no lookup and cannot be missing. It must be a
      // RelativeLayout.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      return new LayoutPageTitleBinding((RelativeLayout) rootView, flConfirm, ivBack, ivCollect,
          ivShare, rightAction, tvConfirm, tvConfirmDot, tvTitle, viewBg);
    }
    // Example: a layout that has fl_confirm, iv_back and iv_collect but lacks iv_share stops at
    // the fourth lookup and reports iv_share's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
