/*
 * Binds the item_test_sl_collection_list layout: a LinearLayout root with three TextViews and one
 * RichText view under it. Each inflate overload inflates the layout unattached, adds it to parent
 * when asked, and hands the root to bind. bind looks up the four children in order and builds the
 * instance through the private constructor. If a child is absent, bind throws a
 * NullPointerException that names the first missing id instead of returning a partly filled
 * binding.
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

public final class ItemTestSlCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaperName;

  /**
   * Must be a RichText at tv_paper_question_content; any other view class fails when bind assigns
   * it.
   */
  @NonNull
  public final RichText tvPaperQuestionContent;

  @NonNull
  public final TextView tvPaperTime;

  @NonNull
  public final TextView tvPgType;

  private ItemTestSlCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaperName, @NonNull RichText tvPaperQuestionContent,
      @NonNull TextView tvPaperTime, @NonNull TextView tvPgType) {
    this.rootView = rootView;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionContent = tvPaperQuestionContent;
    this.tvPaperTime = tvPaperTime;
    this.tvPgType = tvPgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSlCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSlCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than parent; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_test_sl_collection_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSlCollectionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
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

      id = R.id.tv_paper_time;
      TextView tvPaperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTime == null) {
        break missingId;
      }

      id = R.id.tv_pg_type;
      TextView tvPgType = ViewBindings.findChildViewById(rootView, id);
      if (tvPgType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTestSlCollectionListBinding((LinearLayout) rootView, tvPaperName,
          tvPaperQuestionContent, tvPaperTime, tvPgType);
    }
    // Names the first id whose lookup returned null. For example, if tv_paper_time is found but
    // tv_pg_type is not, the message names tv_pg_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
