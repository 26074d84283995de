/*
 * Holds the views of item_sl_test_list: four TextViews and one RichText under a LinearLayout root.
 * inflate loads the layout and feeds the root to bind. bind walks the five ids in a fixed order
 * and stops at the first absent one with a NullPointerException that names it. Otherwise it builds
 * the holder with every field set, and the class keeps no other state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.richtext.RichText;

public final class ItemSlTestListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPaperName;

  /**
   * A RichText from com.calbenix.view.richtext, not a plain TextView; bind requires the view with
   * id tv_paper_question_content to be of that type.
   */
  public final RichText tvPaperQuestionContent;

  public final TextView tvPgType;

  public final TextView tvPgType1;

  public final TextView tvTime;

  private ItemSlTestListBinding(LinearLayout rootView, TextView tvPaperName,
      RichText tvPaperQuestionContent, TextView tvPgType, TextView tvPgType1, TextView tvTime) {
    this.rootView = rootView;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionContent = tvPaperQuestionContent;
    this.tvPgType = tvPgType;
    this.tvPgType1 = tvPgType1;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSlTestListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   * With false, parent may be null and only shapes the root's layout params.
   */
  public static ItemSlTestListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sl_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSlTestListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_paper_question_content;
      RichText tvPaperQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_pg_type;
      TextView tvPgType = ViewBindings.findChildViewById(rootView, id);
      if (tvPgType == null) {
        break missingId;
      }

      id = R.id.tv_pg_type1;
      TextView tvPgType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPgType1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so the constructor never receives a
      // null view.
      return new ItemSlTestListBinding((LinearLayout) rootView, tvPaperName, tvPaperQuestionContent,
          tvPgType, tvPgType1, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
