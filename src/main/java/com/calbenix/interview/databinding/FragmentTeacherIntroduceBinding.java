/*
 * Gives typed access to the seven required views of the fragment_teacher_introduce layout. inflate
 * creates the tree from that layout and calls bind, which fetches each child by id into a local
 * and then hands them all to the private constructor. The first id that cannot be found ends the
 * search, and an exception naming it is thrown. The resulting object only stores references and
 * has no behavior beyond getRoot.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Final, with a private constructor, so bind is the only path that produces an instance.
 */
public final class FragmentTeacherIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final ImageView ivViewVideoBs;

  @NonNull
  public final ImageView ivViewVideoMs;

  /**
   * Declared as TextView; the generic lookup result is cast to the type of the variable it is
   * assigned to, so the layout must make this element a TextView or bind throws ClassCastException
   * at that lookup.
   */
  @NonNull
  public final TextView ivViewVideoPBs;

  @NonNull
  public final TextView ivViewVideoPMs;

  @NonNull
  public final LinearLayout llViewTitle;

  @NonNull
  public final TextView tvTeacherIntroduce;

  private FragmentTeacherIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivideLine, @NonNull ImageView ivViewVideoBs,
      @NonNull ImageView ivViewVideoMs, @NonNull TextView ivViewVideoPBs,
      @NonNull TextView ivViewVideoPMs, @NonNull LinearLayout llViewTitle,
      @NonNull TextView tvTeacherIntroduce) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.ivViewVideoBs = ivViewVideoBs;
    this.ivViewVideoMs = ivViewVideoMs;
    this.ivViewVideoPBs = ivViewVideoPBs;
    this.ivViewVideoPMs = ivViewVideoPMs;
    this.llViewTitle = llViewTitle;
    this.tvTeacherIntroduce = tvTeacherIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout params are dropped and nothing is
   * attached.
   */
  @NonNull
  public static FragmentTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it only to build layout params because attachToRoot is false;
   * a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow id order; if iv_view_video_p_bs is missing, ivDivideLine and the two image
   * views found before it are discarded, and the message names iv_view_video_p_bs.
   */
  @NonNull
  public static FragmentTeacherIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_view_video_bs;
      ImageView ivViewVideoBs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoBs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_ms;
      ImageView ivViewVideoMs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoMs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_p_bs;
      TextView ivViewVideoPBs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoPBs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_p_ms;
      TextView ivViewVideoPMs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoPMs == null) {
        break missingId;
      }

      id = R.id.ll_view_title;
      LinearLayout llViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduce;
      TextView tvTeacherIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduce == null) {
        break missingId;
      }

      // The seven locals reach the constructor only when none was null, which is what the non-null
      // field annotations rely on.
      return new FragmentTeacherIntroduceBinding((LinearLayout) rootView, ivDivideLine,
          ivViewVideoBs, ivViewVideoMs, ivViewVideoPBs, ivViewVideoPMs, llViewTitle,
          tvTeacherIntroduce);
    }
    // getResourceName gives the id's package:type/entry name, making the message readable without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
