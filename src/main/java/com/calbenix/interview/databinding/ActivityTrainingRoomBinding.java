/*
 * Wraps the activity_training_room layout, whose root RelativeLayout is the only view exposed;
 * bind looks up no children, so inflate and bind reduce to a cast of the root.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

public final class ActivityTrainingRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  private ActivityTrainingRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters; addView attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingRoomBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", rather than
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView and the root are the same object; a root of any other class throws
    // ClassCastException on this cast.
    RelativeLayout contentView = (RelativeLayout) rootView;

    return new ActivityTrainingRoomBinding((RelativeLayout) rootView, contentView);
  }
}
