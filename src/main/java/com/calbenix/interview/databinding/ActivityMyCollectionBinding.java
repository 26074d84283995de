/*
 * Gives typed references to the activity_my_collection layout: a LinearLayout root whose
 * descendants include a top bar, a MagicIndicator and a ViewPager. inflate builds the tree and
 * calls bind, which finds the three children by ID, fails on the first absent one, and passes them
 * to the private constructor.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;
import com.calbenix.view.BaseTopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorKcdl;

  @NonNull
  public final BaseTopBarView topbar;

  @NonNull
  public final ViewPager vpKcdl;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicatorKcdl, @NonNull BaseTopBarView topbar,
      @NonNull ViewPager vpKcdl) {
    this.rootView = rootView;
    this.magicIndicatorKcdl = magicIndicatorKcdl;
    this.topbar = topbar;
    this.vpKcdl = vpKcdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the binding always wraps the layout root; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // If vp_kcdl were missing, magic_indicator_kcdl and topbar are found first, and the exception
    // names vp_kcdl because id was last set to it.
    missingId: {
      id = R.id.magic_indicator_kcdl;
      MagicIndicator magicIndicatorKcdl = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorKcdl == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_kcdl;
      ViewPager vpKcdl = ViewBindings.findChildViewById(rootView, id);
      if (vpKcdl == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all three children were found.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, magicIndicatorKcdl, topbar,
          vpKcdl);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
