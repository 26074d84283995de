/*
 * Wraps R.layout.view_online_headview, a FrameLayout holding a CircleImageView and a RippleView,
 * in typed fields. inflate hands the inflated root to bind. bind finds both children by id and
 * throws, naming the first one missing.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.RippleView;

/**
 * Binding for R.layout.view_online_headview, holding two custom views from com.calbenix.view.
 */
public final class ViewOnlineHeadviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView cvHeadImage;

  @NonNull
  public final RippleView onlineAnima;

  private ViewOnlineHeadviewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView cvHeadImage, @NonNull RippleView onlineAnima) {
    this.rootView = rootView;
    this.cvHeadImage = cvHeadImage;
    this.onlineAnima = onlineAnima;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_online_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineHeadviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // cv_head_image is checked first, so it is the one reported if both are missing.
    // findChildViewById's result is cast to the declared type on assignment. So a view of another
    // class under either id throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.cv_head_image;
      CircleImageView cvHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadImage == null) {
        break missingId;
      }

      id = R.id.online_anima;
      RippleView onlineAnima = ViewBindings.findChildViewById(rootView, id);
      if (onlineAnima == null) {
        break missingId;
      }

      // The FrameLayout cast comes last and runs only after both lookups succeed.
      return new ViewOnlineHeadviewBinding((FrameLayout) rootView, cvHeadImage, onlineAnima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
