/*
 * Binds the video player layout, layout_interview_test_video, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind fetches fourteen children in a fixed
 * order: three FrameLayout containers, cover and play images, a loading ProgressBar, a progress
 * SeekBar, a speed ListView with its button and container, a TextureView and two time labels. Any
 * absent child aborts with a NullPointerException that names it; otherwise the constructor stores
 * them all as final fields. The binding only holds references, so driving the player and its
 * controls is left to code that reads these fields.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Nothing changes after construction: the root and all fourteen fields are final and set once by
 * the constructor.
 */
public final class LayoutInterviewTestVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottomControlContainer;

  @NonNull
  public final FrameLayout flControlContainer;

  @NonNull
  public final FrameLayout flCornerRadiusContainer;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlayBtn;

  @NonNull
  public final ImageView ivVideoPlayTipBtn;

  @NonNull
  public final ProgressBar pbVideoLoading;

  @NonNull
  public final SeekBar sbVideoProgress;

  @NonNull
  public final ListView speedArray;

  @NonNull
  public final TextView speedChooseBtn;

  @NonNull
  public final LinearLayout speedChooseView;

  /**
   * Declared as a TextureView, so a layout that puts a different view class under sv_video fails
   * the cast in bind.
   */
  @NonNull
  public final TextureView svVideo;

  @NonNull
  public final TextView tvVideoPlayTime;

  @NonNull
  public final TextView tvVideoTotalTime;

  private LayoutInterviewTestVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottomControlContainer, @NonNull FrameLayout flControlContainer,
      @NonNull FrameLayout flCornerRadiusContainer, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlayBtn, @NonNull ImageView ivVideoPlayTipBtn,
      @NonNull ProgressBar pbVideoLoading, @NonNull SeekBar sbVideoProgress,
      @NonNull ListView speedArray, @NonNull TextView speedChooseBtn,
      @NonNull LinearLayout speedChooseView, @NonNull TextureView svVideo,
      @NonNull TextView tvVideoPlayTime, @NonNull TextView tvVideoTotalTime) {
    this.rootView = rootView;
    this.flBottomControlContainer = flBottomControlContainer;
    this.flControlContainer = flControlContainer;
    this.flCornerRadiusContainer = flCornerRadiusContainer;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlayBtn = ivVideoPlayBtn;
    this.ivVideoPlayTipBtn = ivVideoPlayTipBtn;
    this.pbVideoLoading = pbVideoLoading;
    this.sbVideoProgress = sbVideoProgress;
    this.speedArray = speedArray;
    this.speedChooseBtn = speedChooseBtn;
    this.speedChooseView = speedChooseView;
    this.svVideo = svVideo;
    this.tvVideoPlayTime = tvVideoPlayTime;
    this.tvVideoTotalTime = tvVideoTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterviewTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterviewTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the new RelativeLayout root itself. attachToParent is
    // honoured by the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_interview_test_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterviewTestVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All fourteen lookups share one failure path. Each sets id before searching, so when one
    // comes back null the break leaves id naming exactly that view.
    missingId: {
      // The order matters only for reporting: if both fl_bottom_control_container and sv_video are
      // absent, the message names fl_bottom_control_container because it is checked first.
      id = R.id.fl_bottom_control_container;
      FrameLayout flBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.fl_control_container;
      FrameLayout flControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flControlContainer == null) {
        break missingId;
      }

      id = R.id.fl_corner_radius_container;
      FrameLayout flCornerRadiusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCornerRadiusContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play_btn;
      ImageView ivVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_play_tip_btn;
      ImageView ivVideoPlayTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayTipBtn == null) {
        break missingId;
      }

      id = R.id.pb_video_loading;
      ProgressBar pbVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading == null) {
        break missingId;
      }

      id = R.id.sb_video_progress;
      SeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.speed_array;
      // speed_array must resolve to a ListView; any other view class under this id throws
      // ClassCastException.
      ListView speedArray = ViewBindings.findChildViewById(rootView, id);
      if (speedArray == null) {
        break missingId;
      }

      id = R.id.speed_choose_btn;
      TextView speedChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedChooseBtn == null) {
        break missingId;
      }

      id = R.id.speed_choose_view;
      LinearLayout speedChooseView = ViewBindings.findChildViewById(rootView, id);
      if (speedChooseView == null) {
        break missingId;
      }

      id = R.id.sv_video;
      TextureView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_play_time;
      TextView tvVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time;
      TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      // Only reached once every lookup has succeeded, so no field is null here. The root must be a
      // RelativeLayout or the cast throws.
      return new LayoutInterviewTestVideoBinding((RelativeLayout) rootView,
          flBottomControlContainer, flControlContainer, flCornerRadiusContainer, ivVideoCover,
          ivVideoPlayBtn, ivVideoPlayTipBtn, pbVideoLoading, sbVideoProgress, speedArray,
          speedChooseBtn, speedChooseView, svVideo, tvVideoPlayTime, tvVideoTotalTime);
    }
    // Example: if all lookups pass until tv_video_play_time, id equals R.id.tv_video_play_time and
    // the message ends with that id's package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes both bind and inflate. If attachToParent was true, the root has
    // already been added to parent by then and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
