/*
 * Wraps the fragment_tiku_other layout in a holder whose public final fields point at children of
 * its RelativeLayout root, among them three FlowLayoutRadioGroup views, a TabLayoutInViewpage, a
 * ViewPager and the filter_layout_view group of views. Instances come either from inflate, which
 * inflates the layout and passes the tree to bind, or from calling bind on an existing tree. bind
 * resolves each id in turn and builds the binding only when all are present; otherwise it throws
 * an exception naming the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;
import com.calbenix.view.FlowLayoutRadioGroup;
import com.calbenix.view.TabLayoutInViewpage;

public final class FragmentTikuOtherBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id: bind casts the view it receives, so it
   * is the top of the tree rather than a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayoutRadioGroup classFRadiogroup;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final RelativeLayout filterLayoutView;

  @NonNull
  public final ImageView filterLayoutViewImg;

  @NonNull
  public final RelativeLayout filterLayoutViewInfo;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View filterLayoutViewInfoBg;

  @NonNull
  public final LinearLayout filterLayoutViewInfoTest;

  @NonNull
  public final LinearLayout filterLayoutViewInfoTop;

  @NonNull
  public final TextView filterLayoutViewText;

  @NonNull
  public final FlowLayoutRadioGroup priceFRadiogroup;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TabLayoutInViewpage selfTab;

  @NonNull
  public final FlowLayoutRadioGroup sortFRadiogroup;

  @NonNull
  public final ImageView testId;

  @NonNull
  public final ViewPager tikuOtherViewpage;

  /**
   * Stores references without checks; bind has already confirmed each argument is non-null before
   * calling it.
   */
  private FragmentTikuOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayoutRadioGroup classFRadiogroup, @NonNull TextView classTitle,
      @NonNull RelativeLayout filterLayoutView, @NonNull ImageView filterLayoutViewImg,
      @NonNull RelativeLayout filterLayoutViewInfo, @NonNull View filterLayoutViewInfoBg,
      @NonNull LinearLayout filterLayoutViewInfoTest, @NonNull LinearLayout filterLayoutViewInfoTop,
      @NonNull TextView filterLayoutViewText, @NonNull FlowLayoutRadioGroup priceFRadiogroup,
      @NonNull TextView priceTitle, @NonNull TabLayoutInViewpage selfTab,
      @NonNull FlowLayoutRadioGroup sortFRadiogroup, @NonNull ImageView testId,
      @NonNull ViewPager tikuOtherViewpage) {
    this.rootView = rootView;
    this.classFRadiogroup = classFRadiogroup;
    this.classTitle = classTitle;
    this.filterLayoutView = filterLayoutView;
    this.filterLayoutViewImg = filterLayoutViewImg;
    this.filterLayoutViewInfo = filterLayoutViewInfo;
    this.filterLayoutViewInfoBg = filterLayoutViewInfoBg;
    this.filterLayoutViewInfoTest = filterLayoutViewInfoTest;
    this.filterLayoutViewInfoTop = filterLayoutViewInfoTop;
    this.filterLayoutViewText = filterLayoutViewText;
    this.priceFRadiogroup = priceFRadiogroup;
    this.priceTitle = priceTitle;
    this.selfTab = selfTab;
    this.sortFRadiogroup = sortFRadiogroup;
    this.testId = testId;
    this.tikuOtherViewpage = tikuOtherViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTikuOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static FragmentTikuOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call, so the inflater only uses parent for the root's layout
    // params; the optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_tiku_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout; the cast in the return throws ClassCastException
   * otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentTikuOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a null breaks out of the block it holds the
    // failing view's id; for example, a layout without self_tab passes the first eleven lookups
    // and reports self_tab.
    missingId: {
      id = R.id.class_f_radiogroup;
      FlowLayoutRadioGroup classFRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (classFRadiogroup == null) {
        break missingId;
      }

      id = R.id.class_title;
      TextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.filter_layout_view;
      RelativeLayout filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_img;
      ImageView filterLayoutViewImg = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewImg == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_info;
      RelativeLayout filterLayoutViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewInfo == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_info_bg;
      View filterLayoutViewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewInfoBg == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_info_test;
      LinearLayout filterLayoutViewInfoTest = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewInfoTest == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_info_top;
      LinearLayout filterLayoutViewInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewInfoTop == null) {
        break missingId;
      }

      id = R.id.filter_layout_view_text;
      TextView filterLayoutViewText = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutViewText == null) {
        break missingId;
      }

      id = R.id.price_f_radiogroup;
      FlowLayoutRadioGroup priceFRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (priceFRadiogroup == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.self_tab;
      TabLayoutInViewpage selfTab = ViewBindings.findChildViewById(rootView, id);
      if (selfTab == null) {
        break missingId;
      }

      id = R.id.sort_f_radiogroup;
      FlowLayoutRadioGroup sortFRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (sortFRadiogroup == null) {
        break missingId;
      }

      id = R.id.test_id;
      ImageView testId = ViewBindings.findChildViewById(rootView, id);
      if (testId == null) {
        break missingId;
      }

      id = R.id.tiku_other_viewpage;
      ViewPager tikuOtherViewpage = ViewBindings.findChildViewById(rootView, id);
      if (tikuOtherViewpage == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is present.
      return new FragmentTikuOtherBinding((RelativeLayout) rootView, classFRadiogroup, classTitle,
          filterLayoutView, filterLayoutViewImg, filterLayoutViewInfo, filterLayoutViewInfoBg,
          filterLayoutViewInfoTest, filterLayoutViewInfoTop, filterLayoutViewText, priceFRadiogroup,
          priceTitle, selfTab, sortFRadiogroup, testId, tikuOtherViewpage);
    }
    // getResourceName turns the id into a package:type/entry string for the message, and the
    // exception is thrown in place of a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
