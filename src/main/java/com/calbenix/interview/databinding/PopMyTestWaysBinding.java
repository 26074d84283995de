/*
 * Binds the pop_my_test_ways layout, whose root is a LinearLayout, to an ImageView, a plain View
 * and five TextViews found beneath it. The inflate overloads pass the new root to bind. bind
 * checks the seven ids in a fixed order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class PopMyTestWaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  /**
   * Typed as plain View, so the view under pop_view can be of any class without a cast failure in
   * bind.
   */
  @NonNull
  public final View popView;

  @NonNull
  public final TextView ttvPopNotOrganSure;

  @NonNull
  public final TextView tvItemArticle;

  @NonNull
  public final TextView tvItemSmall;

  @NonNull
  public final TextView tvItemTao;

  @NonNull
  public final TextView tvPopNotOrganRetry;

  /**
   * Private; bind calls it only once all seven views are found. Five arguments are TextViews, so
   * their order must follow the parameter list, or fields end up holding the wrong views without a
   * compile error.
   */
  private PopMyTestWaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull View popView, @NonNull TextView ttvPopNotOrganSure,
      @NonNull TextView tvItemArticle, @NonNull TextView tvItemSmall, @NonNull TextView tvItemTao,
      @NonNull TextView tvPopNotOrganRetry) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.popView = popView;
    this.ttvPopNotOrganSure = ttvPopNotOrganSure;
    this.tvItemArticle = tvItemArticle;
    this.tvItemSmall = tvItemSmall;
    this.tvItemTao = tvItemTao;
    this.tvPopNotOrganRetry = tvPopNotOrganRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMyTestWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyTestWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so that the inflater returns the new root. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pop_my_test_ways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyTestWaysBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // iv_divide_line, pop_view, ttv_pop_not_organ_sure and tv_pop_not_organ_retry are also looked
    // up by PopMyTestAreaBinding. Because every search is scoped to the root passed in, each
    // binding finds only the views in its own tree.
    missingId: {
      // Each id is stored before its lookup. If tv_item_small is absent, id ends as
      // R.id.tv_item_small, and tv_item_tao and tv_pop_not_organ_retry are never searched.
      id = R.id.iv_divide_line;
      // The assignment casts to ImageView, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.ttv_pop_not_organ_sure;
      TextView ttvPopNotOrganSure = ViewBindings.findChildViewById(rootView, id);
      if (ttvPopNotOrganSure == null) {
        break missingId;
      }

      id = R.id.tv_item_article;
      TextView tvItemArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticle == null) {
        break missingId;
      }

      id = R.id.tv_item_small;
      TextView tvItemSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSmall == null) {
        break missingId;
      }

      id = R.id.tv_item_tao;
      TextView tvItemTao = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTao == null) {
        break missingId;
      }

      id = R.id.tv_pop_not_organ_retry;
      TextView tvPopNotOrganRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPopNotOrganRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopMyTestWaysBinding((LinearLayout) rootView, ivDivideLine, popView,
          ttvPopNotOrganSure, tvItemArticle, tvItemSmall, tvItemTao, tvPopNotOrganRetry);
    }
    // Only the first missing id reaches the message; any later absent views surface one at a time
    // as each one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
