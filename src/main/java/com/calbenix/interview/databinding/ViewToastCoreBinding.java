/*
 * Wraps the view_toast_core layout, a LinearLayout root holding one required TextView. inflate
 * builds the tree and hands it to bind, which looks up that single id and throws if it is absent.
 * A binding that is returned therefore has both references set.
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

public final class ViewToastCoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastTvCore;

  private ViewToastCoreBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTvCore) {
    this.rootView = rootView;
    this.toastTvCore = toastTvCore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_toast_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastCoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_tv_core;
      // If the layout lacks this id, control leaves the block, and the exception below reports
      // toast_tv_core by its resource name.
      TextView toastTvCore = ViewBindings.findChildViewById(rootView, id);
      if (toastTvCore == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewToastCoreBinding((LinearLayout) rootView, toastTvCore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
