/*
 * Binds the fragment_voucher layout, whose root is a MySwipeRefreshLayout holding a RecyclerView
 * found by id. Inflation passes the new tree to bind. bind looks up rv_voucher and reuses the root
 * itself as swipRefresh, so rootView and swipRefresh always point to the same object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.calbenix.interview.R;

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvVoucher;

  /**
   * Same instance as rootView, as bind shows; settings made through either reference affect the
   * one layout.
   */
  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  private FragmentVoucherBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull RecyclerView rvVoucher, @NonNull MySwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.rvVoucher = rvVoucher;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach, so the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // Only rv_voucher is searched. ViewBindings.findChildViewById looks among the root's
      // descendants and not at the root itself, so the root cannot be found this way.
      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      // A cast rather than a lookup: the layout root must be a MySwipeRefreshLayout, or this
      // throws ClassCastException before the binding is built.
      MySwipeRefreshLayout swipRefresh = (MySwipeRefreshLayout) rootView;

      return new FragmentVoucherBinding((MySwipeRefreshLayout) rootView, rvVoucher, swipRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
