/*
 * Binds fragment_live_teacher_con, whose LinearLayout root holds one required PullToRefreshRv
 * found by ID. inflate leads into bind, and bind returns a complete binding or throws.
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

import com.calbenix.interview.R;
import com.calbenix.view.PullToRefreshRv;

public final class FragmentLiveTeacherConBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRv recyTeacherCon;

  private FragmentLiveTeacherConBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRv recyTeacherCon) {
    this.rootView = rootView;
    this.recyTeacherCon = recyTeacherCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTeacherConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTeacherConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root, which bind needs. Attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_teacher_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTeacherConBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recy_teacher_con;
      PullToRefreshRv recyTeacherCon = ViewBindings.findChildViewById(rootView, id);
      if (recyTeacherCon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. A missing
      // recy_teacher_con instead leaves the block, and a NullPointerException naming that ID is
      // thrown.
      return new FragmentLiveTeacherConBinding((LinearLayout) rootView, recyTeacherCon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
