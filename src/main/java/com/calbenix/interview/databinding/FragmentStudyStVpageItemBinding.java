/*
 * Binds the fragment_study_st_vpage_item layout, exposing its single RecyclerView under a
 * RelativeLayout root. Both inflate overloads pass the inflated root to bind, which finds the list
 * or throws, so every binding holds a non-null list.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentStudyStVpageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView studyStItemRecycle;

  private FragmentStudyStVpageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView studyStItemRecycle) {
    this.rootView = rootView;
    this.studyStItemRecycle = studyStItemRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyStVpageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyStVpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the inflater never attaches, leaving that to the
    // check below so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_study_st_vpage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyStVpageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before the search so the error path can name it if the search returns
      // null.
      id = R.id.study_st_item_recycle;
      RecyclerView studyStItemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (studyStItemRecycle == null) {
        break missingId;
      }

      // The root cast happens after the list is found; a root that is not a RelativeLayout gives
      // ClassCastException here.
      return new FragmentStudyStVpageItemBinding((RelativeLayout) rootView, studyStItemRecycle);
    }
    // The only lookup is the list, so the message always names id/study_st_item_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
