/*
 * Binds the bottom_choose_train_room_student_view layout, rooted in a LinearLayout, to a close
 * ImageView, a RecyclerView and a title RelativeLayout. inflate builds the tree and defers to
 * bind, which finds the three children in order and builds the binding only when none is null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class BottomChooseTrainRoomStudentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView recyChooseArea;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Reached only from bind, after all three views were found.
   */
  private BottomChooseTrainRoomStudentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull RecyclerView recyChooseArea,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.recyChooseArea = recyChooseArea;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseTrainRoomStudentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseTrainRoomStudentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout params while bind still receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.bottom_choose_train_room_student_view, parent, false);
    // addView runs only on a true flag, which then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseTrainRoomStudentViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recy_choose_area;
      RecyclerView recyChooseArea = ViewBindings.findChildViewById(rootView, id);
      if (recyChooseArea == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new BottomChooseTrainRoomStudentViewBinding((LinearLayout) rootView, closeImg,
          recyChooseArea, titleView);
    }
    // Only a break gets here. If recy_choose_area is missing, close_img has already matched and
    // title_view is never looked up, so the message names recy_choose_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
