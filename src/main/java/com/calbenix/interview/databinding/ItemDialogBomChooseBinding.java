/*
 * Binds the item_dialog_bom_choose layout, a LinearLayout root with one required text view.
 * inflate creates the view and passes it to bind. bind throws a NullPointerException naming the id
 * if the text view is missing; otherwise it returns a binding over both views.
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

public final class ItemDialogBomChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCon;

  private ItemDialogBomChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCon) {
    this.rootView = rootView;
    this.tvCon = tvCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root, not parent. A true attachToParent requires
    // a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_dialog_bom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBomChooseBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the id is checked once and the error path is
    // written inline.
    int id = R.id.tv_con;
    TextView tvCon = ViewBindings.findChildViewById(rootView, id);
    if (tvCon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // This cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemDialogBomChooseBinding((LinearLayout) rootView, tvCon);
  }
}
