/*
 * Binds the item_recommend_class layout, whose root is a LinearLayout, and holds four child views
 * as public fields. inflate builds the tree and passes it to bind, which looks up the four ids in
 * order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemRecommendClassBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind needs a LinearLayout root; unlike the recent-course bindings,
   * there is no separate field that also holds the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only by bind after every lookup has succeeded.
   */
  private ItemRecommendClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching the result.
   */
  @NonNull
  public static ItemRecommendClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the item root, not the parent, is returned; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_recommend_class, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With iv_logo and tv_price both missing, iv_logo is reported because it is looked up first.
   */
  @NonNull
  public static ItemRecommendClassBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Any break lands on the throw below with id set to the failed lookup.
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRecommendClassBinding((LinearLayout) rootView, ivDivideLine, ivLogo, tvName,
          tvPrice);
    }
    // Gives the missing id's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
