/*
 * Binds the fragment_live_jiangyi layout, a LinearLayout root with one required TextView,
 * tl_title. Both inflate methods end in bind, which throws with that id's resource name if the
 * view is absent and otherwise returns an instance with both fields set.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/** A wrapper to generate bindings for the {@see fragment_live_jiangyi.xml} layout */
public final class FragmentLiveJiangyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tlTitle;

  /**
   * Called only from bind, after tlTitle has been found.
   */
  private FragmentLiveJiangyiBinding(@NonNull LinearLayout rootView, @NonNull TextView tlTitle) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveJiangyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveJiangyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, and a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_jiangyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveJiangyiBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // A missing tl_title breaks out of the block, and the error path reports that id.
    missingId: {
      id = R.id.tl_title;
      TextView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentLiveJiangyiBinding((LinearLayout) rootView, tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
