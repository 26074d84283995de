/*
 * Binds a list-item layout with one text view under a LinearLayout root. inflate builds and
 * optionally attaches the tree, and bind looks up the text view, returning a holder or throwing a
 * NullPointerException that names the absent id.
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

public final class ItemItemArticleMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemRemark;

  private ItemItemArticleMaterialListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemRemark) {
    this.rootView = rootView;
    this.tvItemRemark = tvItemRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemArticleMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemArticleMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that parent only provides layout params; a true attachToParent
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_item_article_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemArticleMaterialListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_item_remark;
      TextView tvItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemItemArticleMaterialListBinding((LinearLayout) rootView, tvItemRemark);
    }
    // Reached only when the lookup returned null; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
