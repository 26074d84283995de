/*
 * Binds the fragment_test_module_title layout, whose RelativeLayout root holds one required
 * RichText. inflate creates the tree and calls bind, which either wraps both views or throws with
 * the resource name of the missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.richtext.RichText;

public final class FragmentTestModuleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichText tvModuleIntroduce;

  /**
   * Private, so only bind can supply the two views.
   */
  private FragmentTestModuleTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RichText tvModuleIntroduce) {
    this.rootView = rootView;
    this.tvModuleIntroduce = tvModuleIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the id in the exception message is always tv_module_introduce when bind
   * fails; a root that is not a RelativeLayout fails later with ClassCastException.
   */
  @NonNull
  public static FragmentTestModuleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_module_introduce;
      RichText tvModuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleIntroduce == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the child has been found.
      return new FragmentTestModuleTitleBinding((RelativeLayout) rootView, tvModuleIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
