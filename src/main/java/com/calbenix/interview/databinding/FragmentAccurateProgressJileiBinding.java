/*
 * Binds the fragment_accurate_progress_jilei layout, a RelativeLayout root with an image, a
 * RelativeLayout, a PullToRefreshRecyclerView and a text view. inflate creates the tree and calls
 * bind, which resolves the four ids in order. bind then wraps them in a binding, or throws naming
 * the first id it cannot find.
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

public final class FragmentAccurateProgressJileiBinding implements ViewBinding {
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

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private FragmentAccurateProgressJileiBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentAccurateProgressJileiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccurateProgressJileiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accurate_progress_jilei, parent, false);
    // parent must be non-null here; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccurateProgressJileiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is img_mpty, iv_empty, other_online_rv, rela_empty. For example, if the list view
    // is missing, the first two lookups pass and id holds R.id.other_online_rv at the break.
    missingId: {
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
      // The lookup result is cast to PullToRefreshRecyclerView here, so a view of another class
      // throws ClassCastException.
      PullToRefreshRecyclerView otherOnlineRv = ViewBindings.findChildViewById(rootView, id);
      if (otherOnlineRv == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      return new FragmentAccurateProgressJileiBinding((RelativeLayout) rootView, imgMpty, ivEmpty,
          otherOnlineRv, relaEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
