/*
 * Gives typed access to the vp_st_item_adapter layout: a RelativeLayout root holding a
 * RoundAngleImageView, a TextView and an ImageView. inflate builds the tree and delegates to bind.
 * bind checks the three ids in order and returns a binding only when all are present. A missing id
 * stops the search and raises a NullPointerException naming it.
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
import com.calbenix.view.RoundAngleImageView;

public final class VpStItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView cxVpStItemBg;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final ImageView vpStTypeImage;

  private VpStItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView cxVpStItemBg, @NonNull TextView tvModuleName,
      @NonNull ImageView vpStTypeImage) {
    this.rootView = rootView;
    this.cxVpStItemBg = cxVpStItemBg;
    this.tvModuleName = tvModuleName;
    this.vpStTypeImage = vpStTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpStItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpStItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view manually below keeps root
    // pointing at the layout root, which bind requires.
    View root = inflater.inflate(R.layout.vp_st_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpStItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cx_vp_st_item_bg;
      // The lookup is typed by the variable it is assigned to, so a view with this id but another
      // class fails with ClassCastException here.
      RoundAngleImageView cxVpStItemBg = ViewBindings.findChildViewById(rootView, id);
      if (cxVpStItemBg == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.vp_st_type_image;
      ImageView vpStTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vpStTypeImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new VpStItemAdapterBinding((RelativeLayout) rootView, cxVpStItemBg, tvModuleName,
          vpStTypeImage);
    }
    // id still holds the value from the failed step, e.g. tv_module_name if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
