/*
 * Binds the kecheng_bottom_action_view layout. inflate creates a LinearLayout tree, and bind pulls
 * one ImageView, one LinearLayout, two CheckBoxes and one TextView out of it by id. bind checks
 * them in declaration order and builds the binding only if all five exist; otherwise it throws,
 * naming the first absent id. The two CheckBox fields let callers use checked state without
 * casting.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class KechengBottomActionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout itemView1;

  /**
   * CheckBox rather than TextView is required here; a layout placing a plain TextView at this id
   * makes bind throw a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CheckBox kechengBottomItem1Txt;

  @NonNull
  public final CheckBox kechengBottomItem2Txt;

  @NonNull
  public final TextView kechengSureBtn;

  private KechengBottomActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull LinearLayout itemView1,
      @NonNull CheckBox kechengBottomItem1Txt, @NonNull CheckBox kechengBottomItem2Txt,
      @NonNull TextView kechengSureBtn) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.itemView1 = itemView1;
    this.kechengBottomItem1Txt = kechengBottomItem1Txt;
    this.kechengBottomItem2Txt = kechengBottomItem2Txt;
    this.kechengSureBtn = kechengSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KechengBottomActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KechengBottomActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the conditional addView then attaches it and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.kecheng_bottom_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KechengBottomActionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each of the five lookups, so after a break it names the failing one;
    // for example, if close_img exists but item_view1 does not, the exception reports item_view1
    // and the CheckBoxes are never looked up.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.item_view1;
      LinearLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.kecheng_bottom_item1_txt;
      CheckBox kechengBottomItem1Txt = ViewBindings.findChildViewById(rootView, id);
      if (kechengBottomItem1Txt == null) {
        break missingId;
      }

      id = R.id.kecheng_bottom_item2_txt;
      CheckBox kechengBottomItem2Txt = ViewBindings.findChildViewById(rootView, id);
      if (kechengBottomItem2Txt == null) {
        break missingId;
      }

      id = R.id.kecheng_sure_btn;
      TextView kechengSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (kechengSureBtn == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, so a root of another type passes
      // all lookups and then throws a ClassCastException.
      return new KechengBottomActionViewBinding((LinearLayout) rootView, closeImg, itemView1,
          kechengBottomItem1Txt, kechengBottomItem2Txt, kechengSureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
