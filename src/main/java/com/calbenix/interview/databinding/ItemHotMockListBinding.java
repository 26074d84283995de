/*
 * Wraps the item_hot_mock_list layout, whose root is a LinearLayout holding a single TextView. The
 * inflate overloads and a direct call to bind all produce the binding through bind, which finds
 * the TextView by ID or throws if it is absent.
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

public final class ItemHotMockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotMockName;

  private ItemHotMockListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotMockName) {
    this.rootView = rootView;
    this.tvHotMockName = tvHotMockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotMockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotMockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, while attachment is left to the
    // check below. This way bind always receives the item root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hot_mock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotMockListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return with id still set, so the code after the
    // block can name the missing view. The final cast requires the root to be a LinearLayout.
    missingId: {
      id = R.id.tv_hot_mock_name;
      TextView tvHotMockName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotMockName == null) {
        break missingId;
      }

      return new ItemHotMockListBinding((LinearLayout) rootView, tvHotMockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
