/*
 * Binds the dialog_class_manager layout. It holds an ImageView ivClose, three TextViews (tvCall,
 * tvManagerName, tvManagerPhone) and the LinearLayout root. Both inflate overloads end in bind,
 * which looks up the four children in a fixed order. It returns a binding only when every lookup
 * succeeds, and otherwise throws, naming the first id not found. Setting text or click handlers on
 * these views is left to the caller.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogClassManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvManagerPhone;

  private DialogClassManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCall, @NonNull TextView tvManagerName, @NonNull TextView tvManagerPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCall = tvCall;
    this.tvManagerName = tvManagerName;
    this.tvManagerPhone = tvManagerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching happens through addView, and only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_class_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when the three ids before it were all found.
      id = R.id.tv_manager_phone;
      TextView tvManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogClassManagerBinding((LinearLayout) rootView, ivClose, tvCall,
          tvManagerName, tvManagerPhone);
    }
    // Converts the numeric id saved before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
