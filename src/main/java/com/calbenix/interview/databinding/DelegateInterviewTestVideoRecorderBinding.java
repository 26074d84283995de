/*
 * Holds typed references to the views of the delegate_interview_test_video_recorder layout, whose
 * root is a FrameLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up five child views by id, among them a VideoCameraView, and hands them to the private
 * constructor. A missing view ends in a NullPointerException that names its resource, so a
 * returned binding always has every field set.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.VideoCameraView;

public final class DelegateInterviewTestVideoRecorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivVideoRecorderStateIcon;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Declared as VideoCameraView, so the view with id vcv_content must be of that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final VideoCameraView vcvContent;

  private DelegateInterviewTestVideoRecorderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeCamera,
      @NonNull ImageView ivVideoRecorderStateIcon, @NonNull TextView tvUsedTime,
      @NonNull VideoCameraView vcvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChangeCamera = ivChangeCamera;
    this.ivVideoRecorderStateIcon = ivVideoRecorderStateIcon;
    this.tvUsedTime = tvUsedTime;
    this.vcvContent = vcvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateInterviewTestVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInterviewTestVideoRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The separate addView below keeps bind
    // working on the inflated root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.delegate_interview_test_video_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInterviewTestVideoRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id searched, so after a break it names the first missing view in
    // the order iv_back, iv_change_camera, iv_video_recorder_state_icon, tv_used_time,
    // vcv_content.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_camera;
      ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCamera == null) {
        break missingId;
      }

      id = R.id.iv_video_recorder_state_icon;
      ImageView ivVideoRecorderStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecorderStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      id = R.id.vcv_content;
      VideoCameraView vcvContent = ViewBindings.findChildViewById(rootView, id);
      if (vcvContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, and throws
      // ClassCastException if the root is another class.
      return new DelegateInterviewTestVideoRecorderBinding((FrameLayout) rootView, ivBack,
          ivChangeCamera, ivVideoRecorderStateIcon, tvUsedTime, vcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
