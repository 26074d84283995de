/*
 * Binds the views of the R.layout.activity_paper_download layout to four typed final fields plus
 * the root. The inflate overloads inflate the layout and pass its root to bind, which checks each
 * required id in order. bind throws with the first missing id's resource name, or else builds the
 * binding through the private constructor.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityPaperDownloadBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPaperTipContainer;

  @NonNull
  public final NoScrollRecyclerView rvPaper;

  @NonNull
  public final CustomPageTitleLayout tlTitle;

  @NonNull
  public final TextView tvPaperTip;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ActivityPaperDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPaperTipContainer, @NonNull NoScrollRecyclerView rvPaper,
      @NonNull CustomPageTitleLayout tlTitle, @NonNull TextView tvPaperTip) {
    this.rootView = rootView;
    this.cvPaperTipContainer = cvPaperTipContainer;
    this.rvPaper = rvPaper;
    this.tlTitle = tlTitle;
    this.tvPaperTip = tvPaperTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, a null parent throws a
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_paper_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Each id is assigned before its lookup; if tl_title is missing, the break leaves
    // R.id.tl_title in id and tv_paper_tip is never looked up.
    missingId: {
      id = R.id.cv_paper_tip_container;
      CardView cvPaperTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPaperTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_paper;
      NoScrollRecyclerView rvPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvPaper == null) {
        break missingId;
      }

      id = R.id.tl_title;
      CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_tip;
      TextView tvPaperTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown here after all lookups
      // pass.
      return new ActivityPaperDownloadBinding((LinearLayout) rootView, cvPaperTipContainer, rvPaper,
          tlTitle, tvPaperTip);
    }
    // The message carries the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
