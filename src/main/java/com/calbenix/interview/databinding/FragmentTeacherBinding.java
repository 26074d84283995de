/*
 * Binds the fragment_teacher layout: an empty-state image and text, a non-scrolling teacher list,
 * and a no-data panel under a FrameLayout root. Inflation goes through bind, which resolves the
 * four views in order and creates the binding only when all exist, so the empty-state views and
 * the list are always available together.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field types are the view classes bind looks up; relaEmpty is a TextView and tvNoData a
   * RelativeLayout, whatever their names suggest.
   */
  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final TextView relaEmpty;

  @NonNull
  public final NoScrollRecyclerView rvTeacherList;

  @NonNull
  public final RelativeLayout tvNoData;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentTeacherBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMpty,
      @NonNull TextView relaEmpty, @NonNull NoScrollRecyclerView rvTeacherList,
      @NonNull RelativeLayout tvNoData) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
    this.relaEmpty = relaEmpty;
    this.rvTeacherList = rvTeacherList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters, with attaching done below; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is img_mpty, rela_empty, rv_teacher_list, tv_no_data; the first null breaks out
    // with id pointing at that view.
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      // The list is cast to the declared list type on lookup; a different view class under this id
      // raises ClassCastException instead of the missing-view error.
      NoScrollRecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      RelativeLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only once all four children exist; the root is cast to FrameLayout here, after the
      // lookups.
      return new FragmentTeacherBinding((FrameLayout) rootView, imgMpty, relaEmpty, rvTeacherList,
          tvNoData);
    }
    // For example, if only tv_no_data is missing, the first three lookups succeed, id equals
    // R.id.tv_no_data, and the message ends with id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
