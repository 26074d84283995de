/*
 * Binds the fragment_course_details_chapter layout, a RelativeLayout root holding an image, a
 * RelativeLayout, a TextView and a RecyclerView for chapters. The root is also exposed a second
 * time as llAnswerSheetFragmentContainer, so that field and getRoot() are the same object. bind
 * looks up four children beneath the root and throws on the first absent one. The container field
 * is taken by casting the root rather than by a lookup, because findChildViewById only searches
 * the root's descendants.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentCourseDetailsChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  /**
   * The field type is RelativeLayout, so the layout must declare iv_empty as that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivEmpty;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout llAnswerSheetFragmentContainer;

  @NonNull
  public final TextView relaEmpty;

  @NonNull
  public final RecyclerView rvChapter;

  private FragmentCourseDetailsChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMpty, @NonNull RelativeLayout ivEmpty,
      @NonNull RelativeLayout llAnswerSheetFragmentContainer, @NonNull TextView relaEmpty,
      @NonNull RecyclerView rvChapter) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
    this.ivEmpty = ivEmpty;
    this.llAnswerSheetFragmentContainer = llAnswerSheetFragmentContainer;
    this.relaEmpty = relaEmpty;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_details_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      RelativeLayout ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The container id belongs to the root view itself
      RelativeLayout llAnswerSheetFragmentContainer = (RelativeLayout) rootView;

      // id is not changed by the root cast above, so if rela_empty is missing the message names
      // rela_empty. A root that is not a RelativeLayout fails at that cast with ClassCastException
      // before this lookup runs.
      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llAnswerSheetFragmentContainer; changes made
      // through either field affect one view.
      return new FragmentCourseDetailsChapterBinding((RelativeLayout) rootView, imgMpty, ivEmpty,
          llAnswerSheetFragmentContainer, relaEmpty, rvChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
