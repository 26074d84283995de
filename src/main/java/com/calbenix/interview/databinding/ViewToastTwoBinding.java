/*
 * Wraps the view_toast_two layout, whose LinearLayout root must contain the TextView toast_tv_two.
 * Callers either inflate a fresh tree, optionally adding it to a parent, or bind an existing one.
 * Both paths end in bind, which returns a binding only if the id is found.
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

public final class ViewToastTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastTvTwo;

  private ViewToastTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTvTwo) {
    this.rootView = rootView;
    this.toastTvTwo = toastTvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because true would make the inflater return parent
    // rather than the layout root.
    View root = inflater.inflate(R.layout.view_toast_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_tv_two;
      TextView toastTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (toastTvTwo == null) {
        break missingId;
      }

      // Both references are fixed once built: rootView is the passed view cast to LinearLayout,
      // and toastTvTwo is its found child.
      return new ViewToastTwoBinding((LinearLayout) rootView, toastTvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
