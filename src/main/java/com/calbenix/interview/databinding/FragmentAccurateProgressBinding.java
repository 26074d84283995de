/*
 * Binds the fragment_accurate_progress layout: a RelativeLayout root holding a search text view,
 * an image, a search LinearLayout, a MagicIndicator, a ViewPager and a top RelativeLayout. Either
 * inflate overload builds the tree and calls bind, which checks the six ids in order. bind
 * constructs the binding only when every id resolves; otherwise it throws with the resource name
 * of the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAccurateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final ImageView imgKefu;

  @NonNull
  public final LinearLayout imgSearch;

  @NonNull
  public final MagicIndicator magicIndicatorKc;

  @NonNull
  public final ViewPager myClassViewpage;

  @NonNull
  public final RelativeLayout topView;

  private FragmentAccurateProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etSearchInput, @NonNull ImageView imgKefu, @NonNull LinearLayout imgSearch,
      @NonNull MagicIndicator magicIndicatorKc, @NonNull ViewPager myClassViewpage,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.imgKefu = imgKefu;
    this.imgSearch = imgSearch;
    this.magicIndicatorKc = magicIndicatorKc;
    this.myClassViewpage = myClassViewpage;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccurateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached; the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccurateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned value is the layout root. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_accurate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccurateProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching so the failure path knows which one failed. With
    // et_search_input and img_kefu present but img_search absent, id equals R.id.img_search at the
    // break.
    missingId: {
      id = R.id.et_search_input;
      // The generic lookup is cast to TextView at this assignment, so a view with this id that
      // belongs to an unrelated class throws ClassCastException here.
      TextView etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.img_kefu;
      ImageView imgKefu = ViewBindings.findChildViewById(rootView, id);
      if (imgKefu == null) {
        break missingId;
      }

      id = R.id.img_search;
      LinearLayout imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator_kc;
      MagicIndicator magicIndicatorKc = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorKc == null) {
        break missingId;
      }

      id = R.id.my_class_viewpage;
      ViewPager myClassViewpage = ViewBindings.findChildViewById(rootView, id);
      if (myClassViewpage == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAccurateProgressBinding((RelativeLayout) rootView, etSearchInput, imgKefu,
          imgSearch, magicIndicatorKc, myClassViewpage, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
