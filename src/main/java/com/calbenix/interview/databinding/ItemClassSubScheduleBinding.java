/*
 * Holds typed references to the views of R.layout.item_class_sub_schedule. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds five children by ID and hands them to
 * the private constructor. Since bind either returns a complete instance or throws, every field is
 * non-null and fixed once created. Callers reach the top LinearLayout through getRoot.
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
import com.calbenix.view.CircleImageView;

public final class ItemClassSubScheduleBinding implements ViewBinding {
  /**
   * Private top view, exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTeacherHead;

  @NonNull
  public final TextView tvScheduleDuration;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacherName;

  private ItemClassSubScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeacherHead, @NonNull TextView tvScheduleDuration,
      @NonNull TextView tvScheduleTime, @NonNull TextView tvSubject,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherHead = ivTeacherHead;
    this.tvScheduleDuration = tvScheduleDuration;
    this.tvScheduleTime = tvScheduleTime;
    this.tvSubject = tvSubject;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSubScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSubScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent while still returning the layout's own root for bind; attaching inside inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_class_sub_schedule, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSubScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before looking it up, so a break leaves id naming the first
    // missing view and skips the remaining lookups.
    missingId: {
      id = R.id.iv_teacher_head;
      CircleImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.tv_schedule_duration;
      TextView tvScheduleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDuration == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or this throws ClassCastException.
      return new ItemClassSubScheduleBinding((LinearLayout) rootView, ivTeacherHead,
          tvScheduleDuration, tvScheduleTime, tvSubject, tvTeacherName);
    }
    // Reached only after a break; the resource name has the form package:id/tv_subject and goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
