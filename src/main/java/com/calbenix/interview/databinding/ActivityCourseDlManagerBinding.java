/*
 * Gives typed access to five child views of the activity_course_dl_manager layout, whose root must
 * be a LinearLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child id in turn and builds the binding only when every one is present; otherwise
 * it throws, naming the first id it could not find.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseDlManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicatorKcdl;

  @NonNull
  public final FrameLayout topTitleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpKcdl;

  /**
   * The constructor is private, so bind is the only place instances are built. The six final
   * fields keep the references fixed afterwards.
   */
  private ActivityCourseDlManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicatorKcdl, @NonNull FrameLayout topTitleView,
      @NonNull TextView tvTitle, @NonNull ViewPager vpKcdl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicatorKcdl = magicIndicatorKcdl;
    this.topTitleView = topTitleView;
    this.tvTitle = tvTitle;
    this.vpKcdl = vpKcdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDlManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDlManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_dl_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDlManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order. If iv_back and vp_kcdl were both missing, the exception
      // would name only iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_kcdl;
      MagicIndicator magicIndicatorKcdl = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorKcdl == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      FrameLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_kcdl;
      ViewPager vpKcdl = ViewBindings.findChildViewById(rootView, id);
      if (vpKcdl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five ids were found, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityCourseDlManagerBinding((LinearLayout) rootView, ivBack,
          magicIndicatorKcdl, topTitleView, tvTitle, vpKcdl);
    }
    // The failing id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
