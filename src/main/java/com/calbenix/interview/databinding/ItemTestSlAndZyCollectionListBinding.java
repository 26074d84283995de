/*
 * Binds the item_test_sl_and_zy_collection_list layout: a LinearLayout root holding three
 * TextViews and one RichText view. The inflate overloads inflate the layout unattached, optionally
 * add it to parent, and pass the root to bind. bind finds the four children in a fixed order and
 * gives them, with the root, to the private constructor. A missing child stops bind with a
 * NullPointerException that names its id, so a caller either gets every field set or no instance
 * at all.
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

public final class ItemTestSlAndZyCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaperName;

  /**
   * Typed as RichText, so the view under tv_paper_question_content must be a RichText for bind's
   * assignment to hold.
   */
  @NonNull
  public final RichText tvPaperQuestionContent;

  @NonNull
  public final TextView tvPaperState;

  @NonNull
  public final TextView tvPaperTime;

  private ItemTestSlAndZyCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaperName, @NonNull RichText tvPaperQuestionContent,
      @NonNull TextView tvPaperState, @NonNull TextView tvPaperTime) {
    this.rootView = rootView;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionContent = tvPaperQuestionContent;
    this.tvPaperState = tvPaperState;
    this.tvPaperTime = tvPaperTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSlAndZyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSlAndZyCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, and bind needs that root;
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_test_sl_and_zy_collection_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSlAndZyCollectionListBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_paper_state;
      TextView tvPaperState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperState == null) {
        break missingId;
      }

      id = R.id.tv_paper_time;
      TextView tvPaperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTime == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new ItemTestSlAndZyCollectionListBinding((LinearLayout) rootView, tvPaperName,
          tvPaperQuestionContent, tvPaperState, tvPaperTime);
    }
    // id still holds the lookup that failed. For example, if tv_paper_name and
    // tv_paper_question_content are found but tv_paper_state is not, tv_paper_state's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
