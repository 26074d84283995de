/*
 * Binds the item_hot_word layout, a LinearLayout root with an ImageView and a TextView under it,
 * to typed fields. Both inflate overloads route through bind. bind looks up the ImageView first
 * and then the TextView, and returns a binding only when both exist; otherwise it throws naming
 * the ID that failed.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemHotWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final TextView tvHotWord;

  private ItemHotWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull TextView tvHotWord) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing the parent gives the root layout params from
    // that parent. Adding it afterwards keeps bind working on the item rather than on the parent.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordBinding bind(@NonNull View rootView) {
    int id;
    // Since iv_divide_line is checked before tv_hot_word, a layout missing both reports
    // iv_divide_line, because id still holds it when the block is left.
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_hot_word;
      TextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though both
      // children were found.
      return new ItemHotWordBinding((LinearLayout) rootView, ivDivideLine, tvHotWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
