/*
 * Binds the fragment_special_wrong_test_state layout: a back icon, a tip panel, a title bar, a
 * pull-to-refresh practice list and two text views under a LinearLayout root. Either inflate
 * overload inflates the layout and passes the root to bind, which looks the six views up in turn
 * and returns a binding only when all are present. A missing view aborts the whole bind with its
 * resource name in the exception.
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

import com.calbenix.interview.R;
import com.calbenix.view.PullToRefreshRv;

public final class FragmentSpecialWrongTestStateBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to that type only after every child
   * is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final RelativeLayout relaTitle;

  @NonNull
  public final PullToRefreshRv rvPractiseList;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after each argument was null-checked.
   */
  private FragmentSpecialWrongTestStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout linTip, @NonNull RelativeLayout relaTitle,
      @NonNull PullToRefreshRv rvPractiseList, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linTip = linTip;
    this.relaTitle = relaTitle;
    this.rvPractiseList = rvPractiseList;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialWrongTestStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialWrongTestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout parameters; attaching stays with
    // the branch below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_special_wrong_test_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialWrongTestStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set, without nesting six checks.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_tip;
      LinearLayout linTip = ViewBindings.findChildViewById(rootView, id);
      if (linTip == null) {
        break missingId;
      }

      id = R.id.rela_title;
      RelativeLayout relaTitle = ViewBindings.findChildViewById(rootView, id);
      if (relaTitle == null) {
        break missingId;
      }

      id = R.id.rv_practise_list;
      // The practice list is looked up by id and cast to the declared list type; a different view
      // class under this id raises ClassCastException.
      PullToRefreshRv rvPractiseList = ViewBindings.findChildViewById(rootView, id);
      if (rvPractiseList == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor's; tvNum and tvTitle share a type, so swapping
      // them would compile but bind the wrong views.
      return new FragmentSpecialWrongTestStateBinding((LinearLayout) rootView, ivBack, linTip,
          relaTitle, rvPractiseList, tvNum, tvTitle);
    }
    // For example, a layout without tv_num leaves id equal to R.id.tv_num, tv_title is never
    // searched, and the message ends with id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
