/*
 * Holds the root LinearLayout of the item_course_item_file layout and four of its children: an
 * inner LinearLayout, a NoScrollRecyclerView and two TextViews. inflate builds the tree from the
 * layout resource and passes it to bind. bind checks each child by ID before it creates the
 * object, so every field is non-null once construction succeeds.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemCourseItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin23;

  /**
   * Typed as the project's NoScrollRecyclerView, so a view with this ID of any other class would
   * fail at the assignment in bind.
   */
  @NonNull
  public final NoScrollRecyclerView rvChapterPaFile;

  @NonNull
  public final TextView tvChapterParentNameFile;

  @NonNull
  public final TextView tvChapterParentNameIndex;

  private ItemCourseItemFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin23,
      @NonNull NoScrollRecyclerView rvChapterPaFile, @NonNull TextView tvChapterParentNameFile,
      @NonNull TextView tvChapterParentNameIndex) {
    this.rootView = rootView;
    this.lin23 = lin23;
    this.rvChapterPaFile = rvChapterPaFile;
    this.tvChapterParentNameFile = tvChapterParentNameFile;
    this.tvChapterParentNameIndex = tvChapterParentNameIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is sized against parent but never attached by the inflater. The manual addView runs
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemCourseItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On the first null lookup, break skips to the throw with id naming that child. The four
    // lookups run in the same order as the constructor arguments.
    missingId: {
      id = R.id.lin_23;
      LinearLayout lin23 = ViewBindings.findChildViewById(rootView, id);
      if (lin23 == null) {
        break missingId;
      }

      id = R.id.rv_chapter_pa_file;
      NoScrollRecyclerView rvChapterPaFile = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterPaFile == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name_file;
      TextView tvChapterParentNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentNameFile == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name_index;
      TextView tvChapterParentNameIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentNameIndex == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCourseItemFileBinding((LinearLayout) rootView, lin23, rvChapterPaFile,
          tvChapterParentNameFile, tvChapterParentNameIndex);
    }
    // Reports the failing ID by its resource name, for example the full name of
    // rv_chapter_pa_file, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
