/*
 * Binds the nine required child views of the activity_get_code layout into final fields on one
 * object: an input field, a back image, an input container, a title bar and several text views.
 * inflate creates the layout and delegates to bind, and bind can also be given a root created
 * elsewhere. bind looks up each child in a fixed order and stops at the first absent one,
 * reporting its resource name instead of returning a partly filled binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityGetCodeBinding implements ViewBinding {
  /**
   * Root of the layout tree. bind casts it to LinearLayout without checking its type first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNoCodeTip;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvSendTip;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityGetCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull LinearLayout llInputContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNoCodeTip, @NonNull TextView tvRegist,
      @NonNull TextView tvSendTip, @NonNull TextView tvTimeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.llInputContainer = llInputContainer;
    this.rlTitle = rlTitle;
    this.tvNoCodeTip = tvNoCodeTip;
    this.tvRegist = tvRegist;
    this.tvSendTip = tvSendTip;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only informs the layout
    // params, and the addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block stands in for a chain of nested null checks: any failed lookup breaks to
    // the shared error path. Because id is assigned before each search, it still holds the ID that
    // was not found.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_code_tip;
      TextView tvNoCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_send_tip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no field of the binding is null.
      return new ActivityGetCodeBinding((LinearLayout) rootView, etInput, ivBack, llInputContainer,
          rlTitle, tvNoCodeTip, tvRegist, tvSendTip, tvTimeTip, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies which
    // layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
