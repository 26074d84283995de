/*
 * Wraps the dialog_test_share layout in a typed binding: a LinearLayout root with three
 * LinearLayout entries, llQqShare, llWechatCircleShare and llWechatShare, and a tvCancel TextView.
 * Calls run from inflate to bind to the private constructor; bind can also be used alone on a view
 * inflated elsewhere. If any of the four children is missing, bind throws a NullPointerException
 * carrying that child's resource name.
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

public final class DialogTestShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llWechatCircleShare;

  @NonNull
  public final LinearLayout llWechatShare;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private DialogTestShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llWechatCircleShare, @NonNull LinearLayout llWechatShare,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llQqShare = llQqShare;
    this.llWechatCircleShare = llWechatCircleShare;
    this.llWechatShare = llWechatShare;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false here and calling addView below keeps
    // attachment to one explicit step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestShareBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in the order below and the first null wins; once one is missing, later views are
    // not searched.
    missingId: {
      id = R.id.ll_qq_share;
      LinearLayout llQqShare = ViewBindings.findChildViewById(rootView, id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle_share;
      LinearLayout llWechatCircleShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCircleShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat_share;
      LinearLayout llWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than taking
      // the missing-id path.
      return new DialogTestShareBinding((LinearLayout) rootView, llQqShare, llWechatCircleShare,
          llWechatShare, tvCancel);
    }
    // Reached only through a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
