/*
 * Binds a layout holding a single text view under a LinearLayout root. The inflate overloads build
 * the view tree and pass it to bind. bind looks up the text view by id and either wraps root and
 * child in an immutable holder or throws an exception naming the absent id.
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

/**
 * Instances exist only through bind, so each holds a non-null reference to every bound view.
 */
public final class ItemIntentChooseAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntentArea;

  private ItemIntentChooseAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntentArea) {
    this.rootView = rootView;
    this.tvIntentArea = tvIntentArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_intent_choose_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentChooseAreaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_intent_area;
      TextView tvIntentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentArea == null) {
        break missingId;
      }

      return new ItemIntentChooseAreaBinding((LinearLayout) rootView, tvIntentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
