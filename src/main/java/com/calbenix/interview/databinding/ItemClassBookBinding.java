/*
 * Binds the item_class_book layout, a LinearLayout root with two TextViews, to typed fields. Both
 * inflate overloads end in bind. bind looks up tv_book_name and then tv_index under the root, and
 * builds the immutable holder only once both are found.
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

public final class ItemClassBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvIndex;

  private ItemClassBookBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBookName,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout itself and
    // not the parent.
    View root = inflater.inflate(R.layout.item_class_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If both views are absent, the
    // error names tv_book_name, because tv_index is never tried.
    missingId: {
      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // This is reached only when both references are non-null, which keeps the @NonNull contract
      // on the public fields.
      return new ItemClassBookBinding((LinearLayout) rootView, tvBookName, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
