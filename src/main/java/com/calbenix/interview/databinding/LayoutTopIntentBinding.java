/*
 * Binds the layout_top_intent layout, whose LinearLayout root holds two TextViews found by the IDs
 * tv_intent_area_name and tv_intent_manage_name. inflate produces the view tree and delegates to
 * bind. The resulting object only holds references, so the same views can be reached through it
 * for as long as the binding is kept.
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

public final class LayoutTopIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntentAreaName;

  @NonNull
  public final TextView tvIntentManageName;

  private LayoutTopIntentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntentAreaName, @NonNull TextView tvIntentManageName) {
    this.rootView = rootView;
    this.tvIntentAreaName = tvIntentAreaName;
    this.tvIntentManageName = tvIntentManageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopIntentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-specific layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopIntentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below; the
    // constructor is reached only when both views were found.
    missingId: {
      id = R.id.tv_intent_area_name;
      TextView tvIntentAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentAreaName == null) {
        break missingId;
      }

      id = R.id.tv_intent_manage_name;
      TextView tvIntentManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentManageName == null) {
        break missingId;
      }

      return new LayoutTopIntentBinding((LinearLayout) rootView, tvIntentAreaName,
          tvIntentManageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the missing view, raised at bind time
    // rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
