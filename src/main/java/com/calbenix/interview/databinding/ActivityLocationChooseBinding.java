/*
 * Binds the activity_location_choose layout, whose root must be a LinearLayout, to typed view
 * fields. inflate inflates the layout without attaching it, adds the root to the parent only on
 * request, and passes it to bind. bind looks up each id in order and, on the first one missing,
 * throws with that id's resource name. lin1 and rootView refer to the same root object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityLocationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rvLocationManager;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocationChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lin1, @NonNull RecyclerView rvLocationManager,
      @NonNull TextView tvAdditionButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lin1 = lin1;
    this.rvLocationManager = rvLocationManager;
    this.tvAdditionButton = tvAdditionButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_choose, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationChooseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // lin1 is the root itself, taken by cast rather than looked up by id, since the child search
      // does not match the root. A root that is not a LinearLayout fails here with
      // ClassCastException, after iv_back has been found.
      LinearLayout lin1 = (LinearLayout) rootView;

      id = R.id.rv_location_manager;
      RecyclerView rvLocationManager = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationManager == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three id lookups succeeded; the same root object is passed both as
      // rootView and as lin1.
      return new ActivityLocationChooseBinding((LinearLayout) rootView, ivBack, lin1,
          rvLocationManager, tvAdditionButton, tvTitle);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
