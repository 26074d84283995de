/*
 * Inflates activity_baseweb into a FrameLayout root and binds four descendant views: an ImageView,
 * a BaseTopBarView, a TextView and the WebView from com.tencent.smtt.sdk. Both inflate overloads
 * pass the new root to bind, which looks up the four ids in order and creates the object only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.BaseTopBarView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityBasewebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTransback;

  @NonNull
  public final BaseTopBarView topbar;

  @NonNull
  public final TextView tvMtop;

  /**
   * Uses the com.tencent.smtt.sdk WebView class, so the element at wb_content must be declared as
   * that class rather than android.webkit.WebView.
   */
  @NonNull
  public final WebView wbContent;

  private ActivityBasewebBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTransback,
      @NonNull BaseTopBarView topbar, @NonNull TextView tvMtop, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.ivTransback = ivTransback;
    this.topbar = topbar;
    this.tvMtop = tvMtop;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout itself; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_baseweb, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasewebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id changes before each lookup. If only tv_mtop is missing, the checks for iv_transback and
    // topbar pass, id becomes R.id.tv_mtop, and the exception names it without looking up
    // wb_content.
    missingId: {
      id = R.id.iv_transback;
      ImageView ivTransback = ViewBindings.findChildViewById(rootView, id);
      if (ivTransback == null) {
        break missingId;
      }

      // The layout must declare com.calbenix.view.BaseTopBarView here. Any other class throws
      // ClassCastException on assignment.
      id = R.id.topbar;
      BaseTopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_mtop;
      TextView tvMtop = ViewBindings.findChildViewById(rootView, id);
      if (tvMtop == null) {
        break missingId;
      }

      id = R.id.wb_content;
      WebView wbContent = ViewBindings.findChildViewById(rootView, id);
      if (wbContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; rootView must be a FrameLayout or this
      // cast fails.
      return new ActivityBasewebBinding((FrameLayout) rootView, ivTransback, topbar, tvMtop,
          wbContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
