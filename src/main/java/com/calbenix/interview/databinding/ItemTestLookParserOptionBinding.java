/*
 * Binds the four child views of item_test_look_parser_option under a LinearLayout root, which
 * getRoot returns. Both inflate overloads end in bind. bind finds fl_option, iv_icon, tv_option
 * and tv_option_content in that order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.richtext.RichText;

/**
 * 查看解析选项卡
 *
 */
public final class ItemTestLookParserOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final RichText tvOptionContent;

  private ItemTestLookParserOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOption, @NonNull ImageView ivIcon, @NonNull TextView tvOption,
      @NonNull RichText tvOptionContent) {
    this.rootView = rootView;
    this.flOption = flOption;
    this.ivIcon = ivIcon;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLookParserOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLookParserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the item root, not parent.
    // Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_look_parser_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLookParserOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's id for the message
    // below.
    missingId: {
      id = R.id.fl_option;
      FrameLayout flOption = ViewBindings.findChildViewById(rootView, id);
      if (flOption == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      RichText tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here, after the lookups have run.
      return new ItemTestLookParserOptionBinding((LinearLayout) rootView, flOption, ivIcon,
          tvOption, tvOptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
