/*
 * Wraps the inflated activity_test_video layout in a holder whose public fields give typed access
 * to twenty child views, plus the FrameLayout root returned by getRoot. Both inflate overloads
 * inflate that layout resource and hand its root to bind. bind can also be called directly on a
 * root that was inflated elsewhere. bind finds each child by id, throws at the first one it cannot
 * find, and only when all are present calls the private constructor, so a built instance never
 * holds a null view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.calbenix.interview.R;
import com.calbenix.view.TickSeekBar;

public final class ActivityTestVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once by the constructor, and since bind checks every lookup
   * before constructing, none of them is null on an instance.
   */
  @NonNull
  public final BJYPlayerView activityNewVideoFl;

  @NonNull
  public final FrameLayout flBottomControlContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llBottomControlContainer;

  @NonNull
  public final LinearLayout llTopControlContainer;

  @NonNull
  public final ProgressBar pbVideoLoading;

  @NonNull
  public final ProgressBar pbVideoProgressLite;

  /**
   * Declared as the custom TickSeekBar type, so the view carrying the sb_video_progress id must be
   * of that class, or bind fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final TickSeekBar sbVideoProgress;

  @NonNull
  public final SurfaceView svVideo;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVideoComment;

  @NonNull
  public final TextView tvVideoControlProgress;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * Private, so bind is the only way to obtain an instance; it only stores references and checks
   * nothing itself.
   */
  private ActivityTestVideoBinding(@NonNull FrameLayout rootView,
      @NonNull BJYPlayerView activityNewVideoFl, @NonNull FrameLayout flBottomControlContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivPlayBtn,
      @NonNull ImageView ivTime, @NonNull LinearLayout llBottomControlContainer,
      @NonNull LinearLayout llTopControlContainer, @NonNull ProgressBar pbVideoLoading,
      @NonNull ProgressBar pbVideoProgressLite, @NonNull TickSeekBar sbVideoProgress,
      @NonNull SurfaceView svVideo, @NonNull TextView tvBattery, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVideoComment, @NonNull TextView tvVideoControlProgress,
      @NonNull TextView tvVideoSpeed) {
    this.rootView = rootView;
    this.activityNewVideoFl = activityNewVideoFl;
    this.flBottomControlContainer = flBottomControlContainer;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivPlayBtn = ivPlayBtn;
    this.ivTime = ivTime;
    this.llBottomControlContainer = llBottomControlContainer;
    this.llTopControlContainer = llTopControlContainer;
    this.pbVideoLoading = pbVideoLoading;
    this.pbVideoProgressLite = pbVideoProgressLite;
    this.sbVideoProgress = sbVideoProgress;
    this.svVideo = svVideo;
    this.tvBattery = tvBattery;
    this.tvPlayTime = tvPlayTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoControlProgress = tvVideoControlProgress;
    this.tvVideoSpeed = tvVideoSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from any container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters from it; attaching
    // is always declined here and done by addView below when requested.
    View root = inflater.inflate(R.layout.activity_test_video, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Every break leaves this labeled block with id still holding the lookup that failed. The last
    // statement inside returns, so the code after the block runs only through a break.
    missingId: {
      id = R.id.activity_new_video_fl;
      // findChildViewById searches the views below rootView and casts its result to the variable's
      // type, so a view with the right id but another class throws ClassCastException here.
      BJYPlayerView activityNewVideoFl = ViewBindings.findChildViewById(rootView, id);
      if (activityNewVideoFl == null) {
        break missingId;
      }

      id = R.id.fl_bottom_control_container;
      FrameLayout flBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control_container;
      LinearLayout llBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_control_container;
      LinearLayout llTopControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopControlContainer == null) {
        break missingId;
      }

      id = R.id.pb_video_loading;
      ProgressBar pbVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading == null) {
        break missingId;
      }

      id = R.id.pb_video_progress_lite;
      ProgressBar pbVideoProgressLite = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoProgressLite == null) {
        break missingId;
      }

      id = R.id.sb_video_progress;
      TickSeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.sv_video;
      SurfaceView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      TextView tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_video_control_progress;
      TextView tvVideoControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoControlProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new ActivityTestVideoBinding((FrameLayout) rootView, activityNewVideoFl,
          flBottomControlContainer, ivBack, ivBattery, ivPlayBtn, ivTime, llBottomControlContainer,
          llTopControlContainer, pbVideoLoading, pbVideoProgressLite, sbVideoProgress, svVideo,
          tvBattery, tvPlayTime, tvTime, tvTitle, tvTotalTime, tvVideoComment,
          tvVideoControlProgress, tvVideoSpeed);
    }
    // Example: if only tv_title is absent, every earlier lookup succeeds, id is R.id.tv_title when
    // the break fires, and getResourceName turns it into its full package:id/tv_title name for the
    // message. When several views are absent, only the first in lookup order is named, with
    // activity_new_video_fl checked first and tv_video_speed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
