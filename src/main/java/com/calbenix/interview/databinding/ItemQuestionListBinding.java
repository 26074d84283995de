/*
 * Holds an item_question_list tree rooted in a RelativeLayout, together with four child views
 * found by id: two TextViews, a LinearLayout and an AbsoluteNoPaddingTextView. The inflate
 * overloads inflate the layout and defer to bind. bind does the lookups and passes the results to
 * the private constructor, so any instance has every field set. getRoot returns the same
 * RelativeLayout that the children sit under.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.AbsoluteNoPaddingTextView;

public final class ItemQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout pView;

  @NonNull
  public final TextView rtQuestionContent;

  @NonNull
  public final AbsoluteNoPaddingTextView tvQuestionNumber;

  private ItemQuestionListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull LinearLayout pView, @NonNull TextView rtQuestionContent,
      @NonNull AbsoluteNoPaddingTextView tvQuestionNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.pView = pView;
    this.rtQuestionContent = rtQuestionContent;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout's root are not applied as layout params,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. The optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.p_view;
      LinearLayout pView = ViewBindings.findChildViewById(rootView, id);
      if (pView == null) {
        break missingId;
      }

      id = R.id.rt_question_content;
      TextView rtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      // The target variable fixes the type of the lookup, so a view with this id that is not an
      // AbsoluteNoPaddingTextView throws ClassCastException instead of the missing-view error.
      AbsoluteNoPaddingTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      return new ItemQuestionListBinding((RelativeLayout) rootView, btnSubmit, pView,
          rtQuestionContent, tvQuestionNumber);
    }
    // Reached only through a break, when id holds the first absent view in the order btn_submit,
    // p_view, rt_question_content, tv_question_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
