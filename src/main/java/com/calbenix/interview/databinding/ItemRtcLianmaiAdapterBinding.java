/*
 * Wraps a layout whose only bound view is its RelativeLayout root. bind looks up no children, so
 * it fails only on a null view or a root of another type. The inflate overloads build the view
 * tree and pass it to bind.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

public final class ItemRtcLianmaiAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lianmaiItemView;

  private ItemRtcLianmaiAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lianmaiItemView) {
    this.rootView = rootView;
    this.lianmaiItemView = lianmaiItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRtcLianmaiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRtcLianmaiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rtc_lianmai_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRtcLianmaiAdapterBinding bind(@NonNull View rootView) {
    // With no children to find, there is no missing-id path, so a null root is reported here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lianmaiItemView is the root itself, so both fields hold one object.
    RelativeLayout lianmaiItemView = (RelativeLayout) rootView;

    return new ItemRtcLianmaiAdapterBinding((RelativeLayout) rootView, lianmaiItemView);
  }
}
