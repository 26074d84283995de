/*
 * Binds the fragment_class_package_comment layout and resolves its comment list and comment-count
 * text view once, so callers reach them through final fields. Both inflate overloads end in bind,
 * the only place the views are looked up and checked. A binding is created only when both children
 * are found.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentClassPackageCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; this is the view a caller attaches or
   * returns from a fragment, not the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rvComment;

  @NonNull
  public final TextView tvCommentNum;

  private FragmentClassPackageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView rvComment, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.rvComment = rvComment;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassPackageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassPackageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so the layout root itself comes back for bind. When attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_class_package_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassPackageCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found. For example, if rv_comment is found but tv_comment_num is absent, id ends at
    // R.id.tv_comment_num and the message names that id.
    missingId: {
      id = R.id.rv_comment;
      NoScrollRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      return new FragmentClassPackageCommentBinding((LinearLayout) rootView, rvComment,
          tvCommentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
