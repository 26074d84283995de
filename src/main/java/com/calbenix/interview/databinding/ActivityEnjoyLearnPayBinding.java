/*
 * Binds a RelativeLayout-rooted layout with six required children: two TextViews, three ImageViews
 * and a nested RelativeLayout. The inflate overloads create the view tree and pass its root to
 * bind. bind checks each child id in turn and either builds the instance or throws a
 * NullPointerException naming the first missing one.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityEnjoyLearnPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cxJoinStudy;

  @NonNull
  public final ImageView freeToUnclock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView longImageView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the six views arrive from bind already verified to exist.
   */
  private ActivityEnjoyLearnPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cxJoinStudy, @NonNull ImageView freeToUnclock, @NonNull ImageView ivBack,
      @NonNull ImageView longImageView, @NonNull RelativeLayout topView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cxJoinStudy = cxJoinStudy;
    this.freeToUnclock = freeToUnclock;
    this.ivBack = ivBack;
    this.longImageView = longImageView;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnjoyLearnPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnjoyLearnPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be built for the root, while false keeps the return value
    // the root itself instead of parent.
    View root = inflater.inflate(R.layout.activity_enjoy_learn_pay, parent, false);
    // parent may be null only when this flag is false, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnjoyLearnPayBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // cx_join_study is looked up first, so when it is missing the message names it regardless of
      // the other five.
      id = R.id.cx_join_study;
      TextView cxJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (cxJoinStudy == null) {
        break missingId;
      }

      id = R.id.free_to_unclock;
      ImageView freeToUnclock = ViewBindings.findChildViewById(rootView, id);
      if (freeToUnclock == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      ImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout; otherwise this cast throws before any binding is
      // returned.
      return new ActivityEnjoyLearnPayBinding((RelativeLayout) rootView, cxJoinStudy,
          freeToUnclock, ivBack, longImageView, topView, tvTitle);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
