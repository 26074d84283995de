/*
 * Holds the views of R.layout.item_collection_material_list, a LinearLayout item that nests a
 * RecyclerView next to two TextViews. inflate creates the layout and calls bind. bind requires
 * recy_remark, tv_col_name and tv_col_time to be present before building the binding, and
 * otherwise throws naming the first absent ID. This class sets neither an adapter nor a layout
 * manager on the nested RecyclerView.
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

public final class ItemCollectionMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyRemark;

  @NonNull
  public final TextView tvColName;

  @NonNull
  public final TextView tvColTime;

  private ItemCollectionMaterialListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyRemark, @NonNull TextView tvColName, @NonNull TextView tvColTime) {
    this.rootView = rootView;
    this.recyRemark = recyRemark;
    this.tvColName = tvColName;
    this.tvColTime = tvColTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view this item's root, which bind expects.
    View root = inflater.inflate(R.layout.item_collection_material_list, parent, false);
    // Here parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionMaterialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.recy_remark;
      RecyclerView recyRemark = ViewBindings.findChildViewById(rootView, id);
      if (recyRemark == null) {
        break missingId;
      }

      id = R.id.tv_col_name;
      TextView tvColName = ViewBindings.findChildViewById(rootView, id);
      if (tvColName == null) {
        break missingId;
      }

      id = R.id.tv_col_time;
      TextView tvColTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColTime == null) {
        break missingId;
      }

      // With all three views found, the root must be a LinearLayout for the cast.
      return new ItemCollectionMaterialListBinding((LinearLayout) rootView, recyRemark, tvColName,
          tvColTime);
    }
    // Resource name of the missing ID, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
