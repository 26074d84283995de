/*
 * Binds the views of the activity_web_class_agreement layout: a title frame with a back image and
 * title, a WebView for content, a CheckBox and a TextView. The two inflate methods share one path
 * into bind, which finds each of the six children by id. It stops at the first absent view and
 * throws a NullPointerException naming it. Otherwise it returns a binding whose final fields never
 * change.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityWebClassAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding only holds the WebView reference; loading content and configuring settings are
   * left to the caller.
   */
  @NonNull
  public final WebView wbContent;

  @NonNull
  public final CheckBox webAgCheck;

  @NonNull
  public final TextView webAgGo;

  private ActivityWebClassAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameTitle, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull WebView wbContent, @NonNull CheckBox webAgCheck, @NonNull TextView webAgGo) {
    this.rootView = rootView;
    this.frameTitle = frameTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.wbContent = wbContent;
    this.webAgCheck = webAgCheck;
    this.webAgGo = webAgGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebClassAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebClassAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView. The parent given to inflate only
    // gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_web_class_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebClassAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any null lookup skips the constructor and falls to the error lines after the block, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.frame_title;
      FrameLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_content;
      WebView wbContent = ViewBindings.findChildViewById(rootView, id);
      if (wbContent == null) {
        break missingId;
      }

      id = R.id.web_ag_check;
      // The result is cast to CheckBox on assignment, so a different view type under web_ag_check
      // throws a ClassCastException instead of breaking out.
      CheckBox webAgCheck = ViewBindings.findChildViewById(rootView, id);
      if (webAgCheck == null) {
        break missingId;
      }

      id = R.id.web_ag_go;
      TextView webAgGo = ViewBindings.findChildViewById(rootView, id);
      if (webAgGo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException when bind receives a root of
      // another type.
      return new ActivityWebClassAgreementBinding((LinearLayout) rootView, frameTitle, ivBack,
          tvTitle, wbContent, webAgCheck, webAgGo);
    }
    // Resolves the numeric id to its resource name for the message; an id these resources don't
    // know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
