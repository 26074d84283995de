/*
 * Binds item_smart_test_category_choose, a LinearLayout row containing an ImageView and a
 * TextView. inflate produces the view tree and bind locates the two children by id. The holder's
 * fields therefore point into the same tree that getRoot returns.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemSmartTestCategoryChooseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDivideLine;

  public final TextView tvSmartTestCategoryChoose;

  private ItemSmartTestCategoryChooseBinding(LinearLayout rootView, ImageView ivDivideLine,
      TextView tvSmartTestCategoryChoose) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.tvSmartTestCategoryChoose = tvSmartTestCategoryChoose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for views the caller will place later; it passes a null parent, so no
   * parent layout params are applied.
   */
  public static ItemSmartTestCategoryChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSmartTestCategoryChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_test_category_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSmartTestCategoryChooseBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ImageView is checked before the TextView, so if both are missing the error names
    // iv_divide_line.
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_smart_test_category_choose;
      TextView tvSmartTestCategoryChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTestCategoryChoose == null) {
        break missingId;
      }

      return new ItemSmartTestCategoryChooseBinding((LinearLayout) rootView, ivDivideLine,
          tvSmartTestCategoryChoose);
    }
    // Runs only after a break: id is the lookup that returned null, and getResourceName gives its
    // qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
