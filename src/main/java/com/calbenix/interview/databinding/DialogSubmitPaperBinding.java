/*
 * Builds a typed view holder for the dialog_submit_paper layout. Its root is a FrameLayout holding
 * a title text and two action views, one of them a SuperTextView from an external library. Callers
 * use either inflate overload, both of which delegate to bind, or call bind on an existing view.
 * bind resolves the three children in a fixed order and passes them to the private constructor, or
 * throws for the first id it cannot find.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogSubmitPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final SuperTextView tvSubmitPaperCancel;

  @NonNull
  public final TextView tvSubmitPaperSure;

  private DialogSubmitPaperBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPaperTitle,
      @NonNull SuperTextView tvSubmitPaperCancel, @NonNull TextView tvSubmitPaperSure) {
    this.rootView = rootView;
    this.tvPaperTitle = tvPaperTitle;
    this.tvSubmitPaperCancel = tvSubmitPaperCancel;
    this.tvSubmitPaperSure = tvSubmitPaperSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_submit_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitPaperBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its id set.
    int id;
    // The first null lookup breaks out with id still holding that lookup's id.
    missingId: {
      id = R.id.tv_paper_title;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_paper_cancel;
      // The target type comes from this assignment, so a view with this id that is not a
      // SuperTextView fails with ClassCastException instead of reaching the missing-id path.
      SuperTextView tvSubmitPaperCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPaperCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit_paper_sure;
      TextView tvSubmitPaperSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPaperSure == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must receive the layout's root view, not one of
      // its children.
      return new DialogSubmitPaperBinding((FrameLayout) rootView, tvPaperTitle, tvSubmitPaperCancel,
          tvSubmitPaperSure);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
