/*
 * Binds the layout_recommend_banner_item layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up a RoundAngleImageView and a
 * ProgressBar by ID and wraps them, with the RelativeLayout root, in one object whose fields are
 * final. Callers can inflate through this class or pass an already inflated root to bind; both
 * paths end in the same lookups, so a missing child fails the same way.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.RoundAngleImageView;

public final class LayoutRecommendBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivBannerImg;

  @NonNull
  public final ProgressBar loadingBar;

  private LayoutRecommendBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivBannerImg, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that container
    // type, while attaching is done separately below. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_recommend_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_banner_img;
      RoundAngleImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new LayoutRecommendBannerItemBinding((RelativeLayout) rootView, ivBannerImg,
          loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
