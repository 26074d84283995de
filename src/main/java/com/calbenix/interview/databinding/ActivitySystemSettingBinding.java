/*
 * Wraps the system settings screen's layout in typed references to its setting rows, switches and
 * title widgets, so callers need no lookups of their own. A caller either uses inflate, which
 * builds the layout and hands its root to bind, or calls bind on a root that is already inflated.
 * bind resolves every required child by ID and passes them all to the private constructor. Because
 * the fields are final, each instance stays tied to the one view tree it was bound from, and a
 * missing child makes bind throw rather than return a partial binding.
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
import com.calbenix.view.SwitchButton;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curVersion;

  @NonNull
  public final LinearLayout itemAboutUs;

  @NonNull
  public final LinearLayout itemCancelLogin;

  @NonNull
  public final LinearLayout itemCleanCache;

  @NonNull
  public final LinearLayout itemCurrentVersion;

  @NonNull
  public final LinearLayout itemEvaluateUs;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemShareUs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVersionDot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SwitchButton sbIsWifiOnly;

  @NonNull
  public final SwitchButton sbPush;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView curVersion,
      @NonNull LinearLayout itemAboutUs, @NonNull LinearLayout itemCancelLogin,
      @NonNull LinearLayout itemCleanCache, @NonNull LinearLayout itemCurrentVersion,
      @NonNull LinearLayout itemEvaluateUs, @NonNull LinearLayout itemPrivacy,
      @NonNull LinearLayout itemShareUs, @NonNull ImageView ivBack, @NonNull ImageView ivVersionDot,
      @NonNull RelativeLayout rlTitle, @NonNull SwitchButton sbIsWifiOnly,
      @NonNull SwitchButton sbPush, @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.curVersion = curVersion;
    this.itemAboutUs = itemAboutUs;
    this.itemCancelLogin = itemCancelLogin;
    this.itemCleanCache = itemCleanCache;
    this.itemCurrentVersion = itemCurrentVersion;
    this.itemEvaluateUs = itemEvaluateUs;
    this.itemPrivacy = itemPrivacy;
    this.itemShareUs = itemShareUs;
    this.ivBack = ivBack;
    this.ivVersionDot = ivVersionDot;
    this.rlTitle = rlTitle;
    this.sbIsWifiOnly = sbIsWifiOnly;
    this.sbPush = sbPush;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attach is always false here.
    // Attaching happens separately below so that inflate returns the layout root rather than the
    // parent, which is what bind needs. When attachToParent is true, the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view. Lookups run in field order, so the first
    // missing view wins. Example: if cur_version is found but item_about_us is not, control leaves
    // at the second check with id equal to R.id.item_about_us.
    missingId: {
      id = R.id.cur_version;
      TextView curVersion = ViewBindings.findChildViewById(rootView, id);
      if (curVersion == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      LinearLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_cancel_login;
      LinearLayout itemCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelLogin == null) {
        break missingId;
      }

      id = R.id.item_clean_Cache;
      LinearLayout itemCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanCache == null) {
        break missingId;
      }

      id = R.id.item_current_version;
      LinearLayout itemCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentVersion == null) {
        break missingId;
      }

      id = R.id.item_evaluate_us;
      LinearLayout itemEvaluateUs = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateUs == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      LinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_share_us;
      LinearLayout itemShareUs = ViewBindings.findChildViewById(rootView, id);
      if (itemShareUs == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_version_dot;
      ImageView ivVersionDot = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionDot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sb_is_wifi_only;
      SwitchButton sbIsWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (sbIsWifiOnly == null) {
        break missingId;
      }

      id = R.id.sb_push;
      SwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, curVersion, itemAboutUs,
          itemCancelLogin, itemCleanCache, itemCurrentVersion, itemEvaluateUs, itemPrivacy,
          itemShareUs, ivBack, ivVersionDot, rlTitle, sbIsWifiOnly, sbPush, tvExit, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/item_about_us".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
