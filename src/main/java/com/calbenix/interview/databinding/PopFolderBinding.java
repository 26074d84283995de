/*
 * Binds the pop_folder layout, whose root is a LinearLayout, to a ListView, a plain View and a
 * FrameLayout found beneath it. The inflate overloads pass the new root to bind. bind checks
 * listView, margin and masker in that order and builds the instance only when all three exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class PopFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Typed as plain View, so any view class under the margin id is accepted without a cast failure,
   * unlike listView and masker.
   */
  @NonNull
  public final View margin;

  @NonNull
  public final FrameLayout masker;

  /**
   * Private; bind passes each argument only after its null check.
   */
  private PopFolderBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull View margin, @NonNull FrameLayout masker) {
    this.rootView = rootView;
    this.listView = listView;
    this.margin = margin;
    this.masker = masker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so that the inflater returns the new root. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pop_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup. If listView and margin are found but masker is not, the
    // error names masker.
    missingId: {
      id = R.id.listView;
      // The assignment casts to ListView, so a view of another class under this id throws
      // ClassCastException instead of a missing-view error.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.masker;
      FrameLayout masker = ViewBindings.findChildViewById(rootView, id);
      if (masker == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopFolderBinding((LinearLayout) rootView, listView, margin, masker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
