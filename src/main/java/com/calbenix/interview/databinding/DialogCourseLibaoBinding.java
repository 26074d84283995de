/*
 * Binds the dialog_course_libao layout. It holds a RecyclerView recyLibao, a SuperTextView stvGo
 * from the coorchice library, two TextViews (tvName and tvPrice) and the LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the four ids in a fixed order and
 * constructs the binding only after all are found. Otherwise it throws with the resource name of
 * the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogCourseLibaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; no adapter is attached in this class.
   */
  @NonNull
  public final RecyclerView recyLibao;

  @NonNull
  public final SuperTextView stvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private DialogCourseLibaoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyLibao, @NonNull SuperTextView stvGo, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.recyLibao = recyLibao;
    this.stvGo = stvGo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseLibaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseLibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_course_libao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseLibaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.recy_libao;
      RecyclerView recyLibao = ViewBindings.findChildViewById(rootView, id);
      if (recyLibao == null) {
        break missingId;
      }

      id = R.id.stv_go;
      // The generic lookup casts to SuperTextView on assignment, so a view with this id of another
      // class throws ClassCastException.
      SuperTextView stvGo = ViewBindings.findChildViewById(rootView, id);
      if (stvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCourseLibaoBinding((LinearLayout) rootView, recyLibao, stvGo, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
