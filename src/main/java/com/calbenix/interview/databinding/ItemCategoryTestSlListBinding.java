/*
 * Maps the item_category_test_sl_list layout, rooted in a LinearLayout, onto typed fields for the
 * tv_finish_num, tv_jiao and tv_name TextViews and the tv_paper_question RichText view. Inflation
 * through either overload ends in bind, which resolves the four children in order. bind throws on
 * the first missing ID, so the returned binding always holds all four views.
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
import com.calbenix.view.richtext.RichText;

public final class ItemCategoryTestSlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvJiao;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RichText tvPaperQuestion;

  private ItemCategoryTestSlListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFinishNum, @NonNull TextView tvJiao, @NonNull TextView tvName,
      @NonNull RichText tvPaperQuestion) {
    this.rootView = rootView;
    this.tvFinishNum = tvFinishNum;
    this.tvJiao = tvJiao;
    this.tvName = tvName;
    this.tvPaperQuestion = tvPaperQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTestSlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTestSlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, which
    // keeps root pointed at the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.item_category_test_sl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTestSlListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_jiao;
      TextView tvJiao = ViewBindings.findChildViewById(rootView, id);
      if (tvJiao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so the declared RichText type drives an
      // unchecked cast. A tv_paper_question of another view class fails here with a
      // ClassCastException.
      id = R.id.tv_paper_question;
      RichText tvPaperQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperQuestion == null) {
        break missingId;
      }

      return new ItemCategoryTestSlListBinding((LinearLayout) rootView, tvFinishNum, tvJiao, tvName,
          tvPaperQuestion);
    }
    // This line is only reached after a break, with id left at the ID that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
