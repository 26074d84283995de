/*
 * Gives typed access to the four children of R.layout.item_classmate under a LinearLayout root.
 * inflate builds the layout and forwards the root to bind. bind resolves civ_user_head,
 * tv_classmate_jointime, tv_classmate_name and tv_classmate_num in that order and stops at the
 * first absent one. The resulting object keeps all four references final, so one binding stays
 * tied to one inflated view tree.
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
import com.calbenix.view.CircleImageView;

public final class ItemClassmateBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID name civ_user_head appears in other item layouts; lookups are scoped to this
   * root's hierarchy, so each binding finds its own view.
   */
  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final TextView tvClassmateJointime;

  @NonNull
  public final TextView tvClassmateName;

  @NonNull
  public final TextView tvClassmateNum;

  private ItemClassmateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUserHead, @NonNull TextView tvClassmateJointime,
      @NonNull TextView tvClassmateName, @NonNull TextView tvClassmateNum) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.tvClassmateJointime = tvClassmateJointime;
    this.tvClassmateName = tvClassmateName;
    this.tvClassmateNum = tvClassmateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassmateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root, which bind needs; attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_classmate, parent, false);
    // This branch needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassmateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips any remaining lookups, and id then identifies the missing
    // view; for example, tv_classmate_name if only the first two were found.
    missingId: {
      id = R.id.civ_user_head;
      CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.tv_classmate_jointime;
      TextView tvClassmateJointime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateJointime == null) {
        break missingId;
      }

      id = R.id.tv_classmate_name;
      TextView tvClassmateName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateName == null) {
        break missingId;
      }

      id = R.id.tv_classmate_num;
      TextView tvClassmateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateNum == null) {
        break missingId;
      }

      // Only here are all four views known to exist; a non-LinearLayout root fails the cast.
      return new ItemClassmateBinding((LinearLayout) rootView, civUserHead, tvClassmateJointime,
          tvClassmateName, tvClassmateNum);
    }
    // Builds the message from the ID's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
