/*
 * Maps the item_article_material_list layout, rooted in a LinearLayout, onto typed fields for the
 * item_tv_num TextView, the recy_remark RecyclerView and the tv_col_name TextView. Callers inflate
 * through either overload or call bind on an existing tree, and both routes end in bind. bind
 * resolves the three children in order and throws if any is missing. The RecyclerView is only
 * located here; no adapter or layout manager is set on it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemArticleMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvNum;

  @NonNull
  public final RecyclerView recyRemark;

  @NonNull
  public final TextView tvColName;

  private ItemArticleMaterialListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvNum, @NonNull RecyclerView recyRemark, @NonNull TextView tvColName) {
    this.rootView = rootView;
    this.itemTvNum = itemTvNum;
    this.recyRemark = recyRemark;
    this.tvColName = tvColName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens separately below, so bind
    // always receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_article_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleMaterialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_num;
      TextView itemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.recy_remark;
      // findChildViewById searches below rootView, so a recy_remark nested in an inner container
      // is still found.
      RecyclerView recyRemark = ViewBindings.findChildViewById(rootView, id);
      if (recyRemark == null) {
        break missingId;
      }

      id = R.id.tv_col_name;
      TextView tvColName = ViewBindings.findChildViewById(rootView, id);
      if (tvColName == null) {
        break missingId;
      }

      return new ItemArticleMaterialListBinding((LinearLayout) rootView, itemTvNum, recyRemark,
          tvColName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
