/*
 * Binds the four views of the fragment_tiku_other_online layout to typed final fields so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each required id in a fixed order, and the private constructor only
 * stores what bind found. Once built, a binding is immutable and refers to the same view objects
 * as the tree.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class FragmentTikuOtherOnlineBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View given to bind; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final RelativeLayout ivEmpty;

  @NonNull
  public final PullToRefreshRecyclerView otherOnlineRv;

  @NonNull
  public final TextView relaEmpty;

  private FragmentTikuOtherOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMpty, @NonNull RelativeLayout ivEmpty,
      @NonNull PullToRefreshRecyclerView otherOnlineRv, @NonNull TextView relaEmpty) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
    this.ivEmpty = ivEmpty;
    this.otherOnlineRv = otherOnlineRv;
    this.relaEmpty = relaEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTikuOtherOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTikuOtherOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiku_other_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTikuOtherOnlineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the exception names
      // img_mpty before the others.
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      RelativeLayout ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.other_online_rv;
      PullToRefreshRecyclerView otherOnlineRv = ViewBindings.findChildViewById(rootView, id);
      if (otherOnlineRv == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentTikuOtherOnlineBinding((RelativeLayout) rootView, imgMpty, ivEmpty,
          otherOnlineRv, relaEmpty);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a full name
    // such as package:id/rela_empty for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
