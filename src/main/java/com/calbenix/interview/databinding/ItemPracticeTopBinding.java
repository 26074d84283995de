/*
 * Binds the item_practice_top layout, a LinearLayout root with an icon image and a name text,
 * exposing both as fields. inflate creates the hierarchy, optionally attaches it to a parent, and
 * hands it to bind. bind requires civ_icon and then tv_real_name, failing with a
 * NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemPracticeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView civIcon;

  @NonNull
  public final TextView tvRealName;

  private ItemPracticeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView civIcon,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is this layout's root. A parent argument only
    // provides LayoutParams until it is added below.
    View root = inflater.inflate(R.layout.item_practice_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // civIcon is typed ImageView, so any view under civ_icon that extends ImageView satisfies
      // the lookup.
      id = R.id.civ_icon;
      ImageView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout.
      return new ItemPracticeTopBinding((LinearLayout) rootView, civIcon, tvRealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
