/*
 * Wraps the notification layout, whose root must be a LinearLayout, in typed references to an
 * ImageView and three TextViews below it. inflate builds the tree and hands it to bind; bind looks
 * up each required descendant in order and throws on the first one it cannot find.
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

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout flWindowLayout;

  @NonNull
  public final ImageView iconIM;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView titleTV;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flWindowLayout,
      @NonNull ImageView iconIM, @NonNull TextView messageTV, @NonNull TextView timeTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.flWindowLayout = flWindowLayout;
    this.iconIM = iconIM;
    this.messageTV = messageTV;
    this.timeTV = timeTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view error.
    LinearLayout flWindowLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed;
      // with both messageTV and timeTV absent, the message names messageTV because it is tried
      // first.
      id = R.id.iconIM;
      ImageView iconIM = ViewBindings.findChildViewById(rootView, id);
      if (iconIM == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new NotificationBinding((LinearLayout) rootView, flWindowLayout, iconIM, messageTV,
          timeTV, titleTV);
    }
    // getResourceName turns the integer ID into its full package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
