/*
 * Inflates activity_accurate_progress_jilei_item_info and resolves eleven of its descendant views,
 * keeping them beside a ConstraintLayout root in public final fields. Callers either inflate a new
 * tree or pass an existing one to bind, and both paths construct the object only in bind, once
 * every lookup has returned a view. A missing id stops the lookups at that point and becomes an
 * exception that carries the id's resource name.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 文章详情
 */
public final class ActivityAccurateProgressJileiItemInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to ConstraintLayout, so the layout's top
   * element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout downloadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvArticleInfo;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView. The element at
   * web_content_info must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webContentInfo;

  /**
   * Only bind calls this, after checking each argument for null, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityAccurateProgressJileiItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout downloadView, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull TextView timeText, @NonNull LinearLayout timeView,
      @NonNull RelativeLayout titleView, @NonNull TextView tvArticleInfo,
      @NonNull TextView tvArticleName, @NonNull TextView tvTitle, @NonNull WebView webContentInfo) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.timeText = timeText;
    this.timeView = timeView;
    this.titleView = titleView;
    this.tvArticleInfo = tvArticleInfo;
    this.tvArticleName = tvArticleName;
    this.tvTitle = tvTitle;
    this.webContentInfo = webContentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccurateProgressJileiItemInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds getRoot to a
    // container or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccurateProgressJileiItemInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root. Passing true
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_accurate_progress_jilei_item_info, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers pass true
    // only together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccurateProgressJileiItemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups go in declaration order and id is updated before each one. If title_view is
    // missing, the six lookups before it succeed, the break leaves id as R.id.title_view, and the
    // remaining four ids are never queried.
    missingId: {
      id = R.id.download_view;
      RelativeLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_article_info;
      TextView tvArticleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleInfo == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_content_info;
      WebView webContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (webContentInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned a view. Any failed lookup skips this
      // return and falls through to the exception below.
      return new ActivityAccurateProgressJileiItemInfoBinding((ConstraintLayout) rootView,
          downloadView, ivBack, ivCollect, ivShare, timeText, timeView, titleView, tvArticleInfo,
          tvArticleName, tvTitle, webContentInfo);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
