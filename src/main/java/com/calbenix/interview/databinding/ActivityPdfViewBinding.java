/*
 * Gives typed access to the activity_pdf_view layout, whose root must be a LinearLayout holding a
 * PDFView under pdf_view and a CustomPageTitleLayout under tl_title. Both inflate overloads end in
 * bind. bind looks up each view in turn and either returns a binding holding all of them or
 * throws, naming the first id it could not find.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CustomPageTitleLayout tlTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityPdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull CustomPageTitleLayout tlTitle) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching. Attaching happens just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((LinearLayout) rootView, pdfView, tlTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null. If
    // tl_title is absent, the message names the tl_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
