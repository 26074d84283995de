/*
 * Holds typed references to the views of the dialog_add_remark layout so that callers use fields
 * instead of repeated lookups. Both inflate overloads produce the root view and pass it to bind,
 * which resolves each required child once and constructs the holder. bind can also be applied to a
 * root that was inflated elsewhere. Every field is final, so the holder reflects only the views
 * that were present when bind ran.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogAddRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: bind fills it with the root cast to LinearLayout, so lin1 and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linAddAddress;

  @NonNull
  public final TextView tvShuru;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal2;

  private DialogAddRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull LinearLayout lin1, @NonNull LinearLayout linAddAddress,
      @NonNull TextView tvShuru, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal2) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.lin1 = lin1;
    this.linAddAddress = linAddAddress;
    this.tvShuru = tvShuru;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotal2 = tvTotal2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params for the root, and the
    // explicit addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRemarkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_remark;
      // The search runs below the root. If a view has this id but a different type, the assignment
      // fails with ClassCastException instead of yielding null.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and id is
      // left untouched because no lookup happens.
      LinearLayout lin1 = (LinearLayout) rootView;

      id = R.id.lin_add_address;
      LinearLayout linAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_shuru;
      TextView tvShuru = ViewBindings.findChildViewById(rootView, id);
      if (tvShuru == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      return new DialogAddRemarkBinding((LinearLayout) rootView, etRemark, ivClose, lin1,
          linAddAddress, tvShuru, tvTip, tvTitle, tvTotal2);
    }
    // Reached only through a break, with id holding the first id that failed. For example, if
    // et_remark is found but iv_close is not, the message names iv_close and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
