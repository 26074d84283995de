/*
 * Gives typed references to the views of the activity_location_manager layout, including a
 * RecyclerView, so callers skip their own lookups. Either inflate overload inflates the layout and
 * calls bind, which finds each child by ID and passes them with the root to the private
 * constructor. bind throws an exception naming the first missing view instead of returning a
 * partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityLocationManagerBinding implements ViewBinding {
  /**
   * Root, returned by getRoot; lin1 refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyParentView;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final RelativeLayout lin1;

  /**
   * Must be the androidx RecyclerView class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvLocationManager;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, leaving bind as the only way to create a binding; its parameter order must match the
   * call at the end of bind.
   */
  private ActivityLocationManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyParentView, @NonNull ImageView imgMpty,
      @NonNull ImageView ivBack, @NonNull TextView ivEmpty, @NonNull RelativeLayout lin1,
      @NonNull RecyclerView rvLocationManager, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAddLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyParentView = emptyParentView;
    this.imgMpty = imgMpty;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.lin1 = lin1;
    this.rvLocationManager = rvLocationManager;
    this.titleLayout = titleLayout;
    this.tvAddLocation = tvAddLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater, which keeps the
    // returned root the layout root; when true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_location_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Example: if rv_location_manager were missing, the four lookups before it succeed and lin1 is
    // set from the root. id was last set to rv_location_manager, so the exception names it.
    missingId: {
      id = R.id.empty_parent_view;
      RelativeLayout emptyParentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyParentView == null) {
        break missingId;
      }

      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup: the root doubles as lin1, and the cast throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout lin1 = (RelativeLayout) rootView;

      id = R.id.rv_location_manager;
      RecyclerView rvLocationManager = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationManager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_location;
      TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLocationManagerBinding((RelativeLayout) rootView, emptyParentView, imgMpty,
          ivBack, ivEmpty, lin1, rvLocationManager, titleLayout, tvAddLocation, tvTitle);
    }
    // The ID left in id after the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
