/*
 * Binds the crazy_create_test_paper_bottom_count_view layout, rooted in a RelativeLayout, to
 * twelve views: five numbered CheckBoxes, each with a RelativeLayout whose ID adds a _P suffix,
 * plus two LinearLayouts. The inflate overloads build the tree and pass it to bind. bind searches
 * for the views in a fixed order: each CheckBox before its RelativeLayout, and items 1 through 5
 * before the two LinearLayouts. Only a full set reaches the private constructor; the first view
 * not found stops the search and is named in a NullPointerException.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class CrazyCreateTestPaperBottomCountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The numbered fields come in pairs: each CheckBox field is followed by the RelativeLayout field
   * with the same number and a P ending, matching IDs that differ only by the _P suffix.
   */
  @NonNull
  public final CheckBox crazyCreateBottomItem1Txt;

  @NonNull
  public final RelativeLayout crazyCreateBottomItem1TxtP;

  @NonNull
  public final CheckBox crazyCreateBottomItem2Txt;

  @NonNull
  public final RelativeLayout crazyCreateBottomItem2TxtP;

  @NonNull
  public final CheckBox crazyCreateBottomItem3Txt;

  @NonNull
  public final RelativeLayout crazyCreateBottomItem3TxtP;

  @NonNull
  public final CheckBox crazyCreateBottomItem4Txt;

  @NonNull
  public final RelativeLayout crazyCreateBottomItem4TxtP;

  @NonNull
  public final CheckBox crazyCreateBottomItem5Txt;

  @NonNull
  public final RelativeLayout crazyCreateBottomItem5TxtP;

  /**
   * The two LinearLayout fields are looked up last in bind, after all five pairs.
   */
  @NonNull
  public final LinearLayout crazyCreateBottomMidView;

  @NonNull
  public final LinearLayout itemView1;

  /**
   * Takes the twelve views in field order and is private, so it only receives views that bind has
   * found non-null.
   */
  private CrazyCreateTestPaperBottomCountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox crazyCreateBottomItem1Txt,
      @NonNull RelativeLayout crazyCreateBottomItem1TxtP,
      @NonNull CheckBox crazyCreateBottomItem2Txt,
      @NonNull RelativeLayout crazyCreateBottomItem2TxtP,
      @NonNull CheckBox crazyCreateBottomItem3Txt,
      @NonNull RelativeLayout crazyCreateBottomItem3TxtP,
      @NonNull CheckBox crazyCreateBottomItem4Txt,
      @NonNull RelativeLayout crazyCreateBottomItem4TxtP,
      @NonNull CheckBox crazyCreateBottomItem5Txt,
      @NonNull RelativeLayout crazyCreateBottomItem5TxtP,
      @NonNull LinearLayout crazyCreateBottomMidView, @NonNull LinearLayout itemView1) {
    this.rootView = rootView;
    this.crazyCreateBottomItem1Txt = crazyCreateBottomItem1Txt;
    this.crazyCreateBottomItem1TxtP = crazyCreateBottomItem1TxtP;
    this.crazyCreateBottomItem2Txt = crazyCreateBottomItem2Txt;
    this.crazyCreateBottomItem2TxtP = crazyCreateBottomItem2TxtP;
    this.crazyCreateBottomItem3Txt = crazyCreateBottomItem3Txt;
    this.crazyCreateBottomItem3TxtP = crazyCreateBottomItem3TxtP;
    this.crazyCreateBottomItem4Txt = crazyCreateBottomItem4Txt;
    this.crazyCreateBottomItem4TxtP = crazyCreateBottomItem4TxtP;
    this.crazyCreateBottomItem5Txt = crazyCreateBottomItem5Txt;
    this.crazyCreateBottomItem5TxtP = crazyCreateBottomItem5TxtP;
    this.crazyCreateBottomMidView = crazyCreateBottomMidView;
    this.itemView1 = itemView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrazyCreateTestPaperBottomCountViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrazyCreateTestPaperBottomCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.crazy_create_test_paper_bottom_count_view, parent, false);
    // When true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrazyCreateTestPaperBottomCountViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a break exits it holds the ID of the view just
    // searched for.
    missingId: {
      id = R.id.crazy_create_bottom_item1_txt;
      CheckBox crazyCreateBottomItem1Txt = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem1Txt == null) {
        break missingId;
      }

      // The _P view is a separate lookup; finding the CheckBox says nothing about whether its
      // RelativeLayout exists.
      id = R.id.crazy_create_bottom_item1_txt_P;
      RelativeLayout crazyCreateBottomItem1TxtP = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem1TxtP == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item2_txt;
      CheckBox crazyCreateBottomItem2Txt = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem2Txt == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item2_txt_P;
      RelativeLayout crazyCreateBottomItem2TxtP = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem2TxtP == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item3_txt;
      CheckBox crazyCreateBottomItem3Txt = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem3Txt == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item3_txt_P;
      RelativeLayout crazyCreateBottomItem3TxtP = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem3TxtP == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item4_txt;
      CheckBox crazyCreateBottomItem4Txt = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem4Txt == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item4_txt_P;
      RelativeLayout crazyCreateBottomItem4TxtP = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem4TxtP == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item5_txt;
      CheckBox crazyCreateBottomItem5Txt = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem5Txt == null) {
        break missingId;
      }

      id = R.id.crazy_create_bottom_item5_txt_P;
      RelativeLayout crazyCreateBottomItem5TxtP = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomItem5TxtP == null) {
        break missingId;
      }

      // Reached only after all ten numbered views were found.
      id = R.id.crazy_create_bottom_mid_view;
      LinearLayout crazyCreateBottomMidView = ViewBindings.findChildViewById(rootView, id);
      if (crazyCreateBottomMidView == null) {
        break missingId;
      }

      id = R.id.item_view1;
      LinearLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two same-typed views such as two
      // CheckBoxes would still compile but fill the wrong fields. The RelativeLayout cast throws
      // ClassCastException if the root has another type.
      return new CrazyCreateTestPaperBottomCountViewBinding((RelativeLayout) rootView,
          crazyCreateBottomItem1Txt, crazyCreateBottomItem1TxtP, crazyCreateBottomItem2Txt,
          crazyCreateBottomItem2TxtP, crazyCreateBottomItem3Txt, crazyCreateBottomItem3TxtP,
          crazyCreateBottomItem4Txt, crazyCreateBottomItem4TxtP, crazyCreateBottomItem5Txt,
          crazyCreateBottomItem5TxtP, crazyCreateBottomMidView, itemView1);
    }
    // If crazy_create_bottom_item3_txt_P is missing, items 1 and 2 and the item 3 CheckBox are
    // found and the remaining five lookups never run. The message then ends in that _P ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
