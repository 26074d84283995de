/*
 * Binds the fragment_voucher_code layout, a LinearLayout root holding an EditText and two
 * SuperTextView controls. Either inflate overload produces the tree and calls bind. bind finds
 * et_voucher_code, tv_cancel and tv_confirm in that order and stops at the first one that is
 * absent. The binding only holds references, and reading the text or wiring clicks is left to the
 * caller.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class FragmentVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input field; its content is neither read nor checked in this class.
   */
  @NonNull
  public final EditText etVoucherCode;

  /**
   * Both buttons are typed as SuperTextView, so if the layout declares these ids on a plain
   * TextView, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvConfirm;

  private FragmentVoucherCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etVoucherCode,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvConfirm) {
    this.rootView = rootView;
    this.etVoucherCode = etVoucherCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent and no attach, the caller puts getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in addView below so that bind receives the new root, not the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // The order matters only for error reporting: if the EditText and a button are both missing,
      // the message names et_voucher_code.
      id = R.id.et_voucher_code;
      EditText etVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentVoucherCodeBinding((LinearLayout) rootView, etVoucherCode, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
