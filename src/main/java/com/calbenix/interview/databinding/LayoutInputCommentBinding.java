/*
 * Wraps the comment input row: inflate builds the layout_input_comment view tree, bind finds the
 * text field and send button inside it, and the resulting object hands them out as final fields
 * alongside the root. The root LinearLayout is exposed twice, once through getRoot() and once as
 * inputLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final Button tvSendMsg;

  private LayoutInputCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etChatInput,
      @NonNull LinearLayout inputLayout, @NonNull Button tvSendMsg) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.inputLayout = inputLayout;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent, which is the view
    // bind needs. Attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_chat_input;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast instead of searched for. A root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.tv_send_msg;
      Button tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      return new LayoutInputCommentBinding((LinearLayout) rootView, etChatInput, inputLayout,
          tvSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
