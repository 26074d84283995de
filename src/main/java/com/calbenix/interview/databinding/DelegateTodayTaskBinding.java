/*
 * Binds one layout whose root is a LinearLayout and keeps three views found under it: a
 * NoScrollRecyclerView, a TextView and a CardView. inflate builds the tree and hands it to bind,
 * and bind can also be used directly. bind throws at the first view it cannot find, so a returned
 * binding never holds null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class DelegateTodayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView recyTodayTask;

  @NonNull
  public final TextView tvAllTask;

  /**
   * Despite its prefix, this field is typed CardView, so only CardView and View methods are
   * available on it.
   */
  @NonNull
  public final CardView tvEmpty;

  private DelegateTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView recyTodayTask, @NonNull TextView tvAllTask,
      @NonNull CardView tvEmpty) {
    this.rootView = rootView;
    this.recyTodayTask = recyTodayTask;
    this.tvAllTask = tvAllTask;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.delegate_today_task, parent, false);
    // Requires a non-null parent when true. The root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as recy_today_task, tv_all_task, tv_empty. id is set before each one, so a break
    // reports the first missing view and skips the rest.
    missingId: {
      id = R.id.recy_today_task;
      NoScrollRecyclerView recyTodayTask = ViewBindings.findChildViewById(rootView, id);
      if (recyTodayTask == null) {
        break missingId;
      }

      id = R.id.tv_all_task;
      TextView tvAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTask == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Requires the view with this ID to be a CardView. A different widget type fails at this
      // assignment.
      CardView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the layout's top element must be.
      return new DelegateTodayTaskBinding((LinearLayout) rootView, recyTodayTask, tvAllTask,
          tvEmpty);
    }
    // Only reached after a failed lookup. It converts the id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
