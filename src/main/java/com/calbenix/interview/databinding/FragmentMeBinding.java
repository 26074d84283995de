/*
 * Binds fragment_me, whose root is a MySwipeRefreshLayout, to thirty public typed fields, so a
 * fragment can reach each view directly. inflate creates the view tree and hands it to bind. bind
 * checks the required views in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The root is held twice, privately as
 * rootView for getRoot and publicly as swipRefresh, and both fields refer to the same object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Same object as swipRefresh; getRoot returns this reference.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final TextView allClassBtn;

  @NonNull
  public final RelativeLayout classInfoView;

  @NonNull
  public final CircleImageView cvHeadImage;

  @NonNull
  public final FrameLayout frameMeHead;

  @NonNull
  public final FrameLayout frameMeMsg;

  @NonNull
  public final ImageView imgMeHeadMore;

  @NonNull
  public final ImageView imgMeHeadTip;

  /**
   * imgMeLm1, imgMeLm2 and imgMeLm3 are LinearLayouts, not ImageViews, whatever the prefix
   * suggests. Only LinearLayout and View methods apply to them.
   */
  @NonNull
  public final LinearLayout imgMeLm1;

  @NonNull
  public final LinearLayout imgMeLm2;

  @NonNull
  public final LinearLayout imgMeLm3;

  @NonNull
  public final ImageView imgMeQd;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final TextView itemTitleOne;

  @NonNull
  public final TextView itemTitleTwo;

  /**
   * ivEmpty is a RelativeLayout, and relaEmpty below is a TextView. Callers must go by these
   * declared types, not by the prefixes.
   */
  @NonNull
  public final RelativeLayout ivEmpty;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linMeHead;

  @NonNull
  public final LinearLayout linMeQd;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView relaEmpty;

  @NonNull
  public final NoScrollRecyclerView rvMineItems;

  @NonNull
  public final NoScrollRecyclerView rvMyClassRcyc;

  @NonNull
  public final NestedScrollView srollMeTop;

  /**
   * Not a separate child view: bind fills it from the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  @NonNull
  public final RelativeLayout topClassTitle;

  @NonNull
  public final TextView tvMeName;

  @NonNull
  public final TextView tvMeQd;

  /**
   * Declared as an ImageView, so the layout must use an ImageView or a subclass under
   * view_status_bar_space, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewStatusBarSpace;

  /**
   * Takes the root plus all thirty views and is called only from bind, after every lookup has
   * returned non-null. Arguments are matched by position, so reordering parameters here requires
   * the same change in the call in bind; rootView and swipRefresh receive the same reference.
   */
  private FragmentMeBinding(@NonNull MySwipeRefreshLayout rootView, @NonNull TextView allClassBtn,
      @NonNull RelativeLayout classInfoView, @NonNull CircleImageView cvHeadImage,
      @NonNull FrameLayout frameMeHead, @NonNull FrameLayout frameMeMsg,
      @NonNull ImageView imgMeHeadMore, @NonNull ImageView imgMeHeadTip,
      @NonNull LinearLayout imgMeLm1, @NonNull LinearLayout imgMeLm2, @NonNull LinearLayout imgMeLm3,
      @NonNull ImageView imgMeQd, @NonNull ImageView imgMpty, @NonNull TextView itemTitleOne,
      @NonNull TextView itemTitleTwo, @NonNull RelativeLayout ivEmpty,
      @NonNull ImageView ivMessageDot, @NonNull ImageView ivScan, @NonNull ImageView ivSetting,
      @NonNull LinearLayout linMeHead, @NonNull LinearLayout linMeQd, @NonNull LinearLayout linTop,
      @NonNull TextView relaEmpty, @NonNull NoScrollRecyclerView rvMineItems,
      @NonNull NoScrollRecyclerView rvMyClassRcyc, @NonNull NestedScrollView srollMeTop,
      @NonNull MySwipeRefreshLayout swipRefresh, @NonNull RelativeLayout topClassTitle,
      @NonNull TextView tvMeName, @NonNull TextView tvMeQd,
      @NonNull ImageView viewStatusBarSpace) {
    this.rootView = rootView;
    this.allClassBtn = allClassBtn;
    this.classInfoView = classInfoView;
    this.cvHeadImage = cvHeadImage;
    this.frameMeHead = frameMeHead;
    this.frameMeMsg = frameMeMsg;
    this.imgMeHeadMore = imgMeHeadMore;
    this.imgMeHeadTip = imgMeHeadTip;
    this.imgMeLm1 = imgMeLm1;
    this.imgMeLm2 = imgMeLm2;
    this.imgMeLm3 = imgMeLm3;
    this.imgMeQd = imgMeQd;
    this.imgMpty = imgMpty;
    this.itemTitleOne = itemTitleOne;
    this.itemTitleTwo = itemTitleTwo;
    this.ivEmpty = ivEmpty;
    this.ivMessageDot = ivMessageDot;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.linMeHead = linMeHead;
    this.linMeQd = linMeQd;
    this.linTop = linTop;
    this.relaEmpty = relaEmpty;
    this.rvMineItems = rvMineItems;
    this.rvMyClassRcyc = rvMyClassRcyc;
    this.srollMeTop = srollMeTop;
    this.swipRefresh = swipRefresh;
    this.topClassTitle = topClassTitle;
    this.tvMeName = tvMeName;
    this.tvMeQd = tvMeQd;
    this.viewStatusBarSpace = viewStatusBarSpace;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so root is the layout's own root rather than the parent,
    // which bind needs. Passing the parent still lets the root's layout attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id naming the view that was not
    // found. Order matters for reporting: if both all_class_btn and tv_me_name were absent, the
    // error names all_class_btn, the first one checked.
    missingId: {
      id = R.id.all_class_btn;
      // The result is assigned straight to the declared type, so a view of a different class under
      // this ID throws ClassCastException instead of the missing-view error.
      TextView allClassBtn = ViewBindings.findChildViewById(rootView, id);
      if (allClassBtn == null) {
        break missingId;
      }

      id = R.id.class_info_view;
      RelativeLayout classInfoView = ViewBindings.findChildViewById(rootView, id);
      if (classInfoView == null) {
        break missingId;
      }

      id = R.id.cv_head_image;
      CircleImageView cvHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadImage == null) {
        break missingId;
      }

      id = R.id.frame_me_head;
      FrameLayout frameMeHead = ViewBindings.findChildViewById(rootView, id);
      if (frameMeHead == null) {
        break missingId;
      }

      id = R.id.frame_me_msg;
      FrameLayout frameMeMsg = ViewBindings.findChildViewById(rootView, id);
      if (frameMeMsg == null) {
        break missingId;
      }

      id = R.id.img_me_head_more;
      ImageView imgMeHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMeHeadMore == null) {
        break missingId;
      }

      id = R.id.img_me_head_tip;
      ImageView imgMeHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (imgMeHeadTip == null) {
        break missingId;
      }

      id = R.id.img_me_lm1;
      LinearLayout imgMeLm1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeLm1 == null) {
        break missingId;
      }

      id = R.id.img_me_lm2;
      LinearLayout imgMeLm2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeLm2 == null) {
        break missingId;
      }

      id = R.id.img_me_lm3;
      LinearLayout imgMeLm3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeLm3 == null) {
        break missingId;
      }

      id = R.id.img_me_qd;
      ImageView imgMeQd = ViewBindings.findChildViewById(rootView, id);
      if (imgMeQd == null) {
        break missingId;
      }

      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.item_title_one;
      TextView itemTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleOne == null) {
        break missingId;
      }

      id = R.id.item_title_two;
      TextView itemTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTwo == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      RelativeLayout ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lin_me_head;
      LinearLayout linMeHead = ViewBindings.findChildViewById(rootView, id);
      if (linMeHead == null) {
        break missingId;
      }

      id = R.id.lin_me_qd;
      LinearLayout linMeQd = ViewBindings.findChildViewById(rootView, id);
      if (linMeQd == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.rv_mine_items;
      NoScrollRecyclerView rvMineItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMineItems == null) {
        break missingId;
      }

      id = R.id.rv_my_class_rcyc;
      NoScrollRecyclerView rvMyClassRcyc = ViewBindings.findChildViewById(rootView, id);
      if (rvMyClassRcyc == null) {
        break missingId;
      }

      id = R.id.sroll_me_top;
      NestedScrollView srollMeTop = ViewBindings.findChildViewById(rootView, id);
      if (srollMeTop == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below rootView, so it
      // is cast instead. No null check follows. A root of another type throws ClassCastException
      // here, and in that case the id still holding sroll_me_top is never reported.
      MySwipeRefreshLayout swipRefresh = (MySwipeRefreshLayout) rootView;

      id = R.id.top_class_title;
      RelativeLayout topClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (topClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_name;
      TextView tvMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tv_me_qd;
      TextView tvMeQd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeQd == null) {
        break missingId;
      }

      id = R.id.view_status_bar_space;
      ImageView viewStatusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarSpace == null) {
        break missingId;
      }

      // Reached only after all twenty-nine ID lookups and the root cast succeeded; swipRefresh and
      // the cast root are the same view.
      return new FragmentMeBinding((MySwipeRefreshLayout) rootView, allClassBtn, classInfoView,
          cvHeadImage, frameMeHead, frameMeMsg, imgMeHeadMore, imgMeHeadTip, imgMeLm1, imgMeLm2,
          imgMeLm3, imgMeQd, imgMpty, itemTitleOne, itemTitleTwo, ivEmpty, ivMessageDot, ivScan,
          ivSetting, linMeHead, linMeQd, linTop, relaEmpty, rvMineItems, rvMyClassRcyc, srollMeTop,
          swipRefresh, topClassTitle, tvMeName, tvMeQd, viewStatusBarSpace);
    }
    // getResourceName turns the int into a name of the form package:id/entry; a missing iv_scan,
    // for example, gives a message ending in id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
