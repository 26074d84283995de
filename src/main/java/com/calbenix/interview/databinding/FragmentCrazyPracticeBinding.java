/*
 * Binds the fragment_crazy_practice layout, a RelativeLayout root, to seven children. These are
 * four ImageView instances, a MagicIndicator, a ViewPager and a nested RelativeLayout. Creation
 * inflates the layout without attaching it, adds it to parent if asked, then looks up all seven
 * ids in order and throws on the first absent one. The indicator and the pager are kept as
 * separate references, and connecting them is left to the caller.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCrazyPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgQuestion;

  @NonNull
  public final ImageView bgRoom;

  @NonNull
  public final ImageView createRoomImgBtn;

  /**
   * MagicIndicator comes from the net.lucode.hackware library. The layout must declare that class
   * or a subclass at magic_indicator_kc, or the typed lookup result fails its cast.
   */
  @NonNull
  public final MagicIndicator magicIndicatorKc;

  /**
   * The ViewPager reference starts without an adapter from this class; the caller supplies one.
   */
  @NonNull
  public final ViewPager myClassViewpage;

  @NonNull
  public final ImageView pbImgBtn;

  /**
   * A nested RelativeLayout child, separate from rootView even though the two have the same type.
   */
  @NonNull
  public final RelativeLayout topView;

  private FragmentCrazyPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgQuestion, @NonNull ImageView bgRoom,
      @NonNull ImageView createRoomImgBtn, @NonNull MagicIndicator magicIndicatorKc,
      @NonNull ViewPager myClassViewpage, @NonNull ImageView pbImgBtn,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.bgQuestion = bgQuestion;
    this.bgRoom = bgRoom;
    this.createRoomImgBtn = createRoomImgBtn;
    this.magicIndicatorKc = magicIndicatorKc;
    this.myClassViewpage = myClassViewpage;
    this.pbImgBtn = pbImgBtn;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrazyPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crazy_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyPracticeBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with bg_question and bg_room but no create_room_img_btn breaks on the
    // third lookup, and the exception names create_room_img_btn.
    missingId: {
      id = R.id.bg_question;
      ImageView bgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bgQuestion == null) {
        break missingId;
      }

      id = R.id.bg_room;
      ImageView bgRoom = ViewBindings.findChildViewById(rootView, id);
      if (bgRoom == null) {
        break missingId;
      }

      id = R.id.create_room_img_btn;
      ImageView createRoomImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRoomImgBtn == null) {
        break missingId;
      }

      id = R.id.magic_indicator_kc;
      MagicIndicator magicIndicatorKc = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorKc == null) {
        break missingId;
      }

      // This lookup runs only if the indicator above was found, so a layout missing both reports
      // magic_indicator_kc.
      id = R.id.my_class_viewpage;
      ViewPager myClassViewpage = ViewBindings.findChildViewById(rootView, id);
      if (myClassViewpage == null) {
        break missingId;
      }

      id = R.id.pb_img_btn;
      ImageView pbImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (pbImgBtn == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The constructor puts magicIndicatorKc and myClassViewpage between createRoomImgBtn and
      // pbImgBtn. Keep this call matched to the parameter list when views are added or removed.
      return new FragmentCrazyPracticeBinding((RelativeLayout) rootView, bgQuestion, bgRoom,
          createRoomImgBtn, magicIndicatorKc, myClassViewpage, pbImgBtn, topView);
    }
    // The resource name is resolved through the root view's own Resources, the same ones the
    // layout was inflated against.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
