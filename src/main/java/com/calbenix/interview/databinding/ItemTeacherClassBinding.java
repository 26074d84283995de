/*
 * Binds the item_teacher_class layout, whose root is a CardView, to seven TextView fields that are
 * each found once by id. inflate creates the view tree and hands it to bind, and bind can also be
 * called alone on a view inflated elsewhere. The constructor is private and runs only after every
 * lookup succeeds, so no field is ever null. A missing view instead raises NullPointerException
 * with the first absent id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemTeacherClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvClassLength;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassSubject;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignNum;

  private ItemTeacherClassBinding(@NonNull CardView rootView, @NonNull TextView tvClassLength,
      @NonNull TextView tvClassName, @NonNull TextView tvClassSubject, @NonNull TextView tvClassType,
      @NonNull TextView tvCommentScore, @NonNull TextView tvPrice, @NonNull TextView tvSignNum) {
    this.rootView = rootView;
    this.tvClassLength = tvClassLength;
    this.tvClassName = tvClassName;
    this.tvClassSubject = tvClassSubject;
    this.tvClassType = tvClassType;
    this.tvCommentScore = tvCommentScore;
    this.tvPrice = tvPrice;
    this.tvSignNum = tvSignNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent supplies layout params only, and the
    // root is added below only when requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teacher_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherClassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookup order decides the error. If tv_class_name and tv_price are both absent, id holds
    // tv_class_name when the block is left.
    missingId: {
      id = R.id.tv_class_length;
      TextView tvClassLength = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLength == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_subject;
      TextView tvClassSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSubject == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      // ItemTeacherBinding also looks up tv_comment_score. Each binding searches only below its
      // own root, so the two lookups never return each other's views.
      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNum == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemTeacherClassBinding((CardView) rootView, tvClassLength, tvClassName,
          tvClassSubject, tvClassType, tvCommentScore, tvPrice, tvSignNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
