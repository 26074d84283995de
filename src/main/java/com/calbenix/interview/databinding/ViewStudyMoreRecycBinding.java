/*
 * Wraps R.layout.view_study_more_recyc, a RelativeLayout with a text view and an image view, in
 * typed fields. inflate hands the root to bind. bind finds tv_name, then type_img, and throws
 * naming the first one missing.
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

public final class ViewStudyMoreRecycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView typeImg;

  private ViewStudyMoreRecycBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyMoreRecycBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyMoreRecycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_study_more_recyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyMoreRecycBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // If both ids are missing, the block breaks at tv_name, so only tv_name is named in the error.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ViewStudyMoreRecycBinding((RelativeLayout) rootView, tvName, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
