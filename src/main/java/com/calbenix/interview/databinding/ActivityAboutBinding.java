/*
 * Inflates the activity_about layout and resolves nine of its descendant views by id, storing them
 * with the LinearLayout root in public final fields. Both inflate overloads end in bind, and bind
 * is also the entry point when the view tree already exists, so every instance is built in bind
 * after all lookups have succeeded. The lookups run in a fixed order and stop at the first id that
 * is absent, and that id then names the failure.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * 关于
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveUserId;

  @NonNull
  public final CheckBox cbChangeTestServer;

  @NonNull
  public final CheckBox cbShowLog;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final EditText etUserSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linCallkfdh;

  @NonNull
  public final LinearLayout llUserIdInputContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, which means every field holds a non-null view
   * found under the same root.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveUserId,
      @NonNull CheckBox cbChangeTestServer, @NonNull CheckBox cbShowLog, @NonNull EditText etUserId,
      @NonNull EditText etUserSign, @NonNull ImageView ivBack, @NonNull LinearLayout linCallkfdh,
      @NonNull LinearLayout llUserIdInputContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveUserId = btnSaveUserId;
    this.cbChangeTestServer = cbChangeTestServer;
    this.cbShowLog = cbShowLog;
    this.etUserId = etUserId;
    this.etUserSign = etUserSign;
    this.ivBack = ivBack;
    this.linCallkfdh = linCallkfdh;
    this.llUserIdInputContainer = llUserIdInputContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root is left unattached and its XML layout params are not
    // resolved against any container; the caller has to attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true, LayoutInflater would attach the view and return the
    // parent instead of the new root, and bind would then search the wrong tree. The parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so after a break id holds the first id that was
    // not found. For example, if et_user_id is absent, the first three lookups succeed, id equals
    // R.id.et_user_id, and the message ends in id/et_user_id.
    missingId: {
      id = R.id.btn_save_user_id;
      TextView btnSaveUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUserId == null) {
        break missingId;
      }

      id = R.id.cb_change_test_server;
      CheckBox cbChangeTestServer = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeTestServer == null) {
        break missingId;
      }

      id = R.id.cb_show_log;
      CheckBox cbShowLog = ViewBindings.findChildViewById(rootView, id);
      if (cbShowLog == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.et_user_sign;
      EditText etUserSign = ViewBindings.findChildViewById(rootView, id);
      if (etUserSign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_callkfdh;
      LinearLayout linCallkfdh = ViewBindings.findChildViewById(rootView, id);
      if (linCallkfdh == null) {
        break missingId;
      }

      id = R.id.ll_user_id_input_container;
      LinearLayout llUserIdInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserIdInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, btnSaveUserId, cbChangeTestServer,
          cbShowLog, etUserId, etUserSign, ivBack, linCallkfdh, llUserIdInputContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
