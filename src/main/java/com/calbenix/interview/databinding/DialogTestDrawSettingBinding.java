/*
 * Binds the dialog_test_draw_setting layout: a LinearLayout root holding seven FrameLayouts, three
 * sets of seven numbered RadioButtons, two RadioGroups and a submit TextView, all exposed as final
 * fields. inflate builds the tree and delegates to bind. bind performs thirty-one child lookups in
 * a fixed order, reuses the root itself as llSettingContainer, and passes the results to the
 * private constructor. A lookup that returns null ends the labeled block, and bind then throws
 * naming the first missing id, so the constructor runs only when every view exists. Callers that
 * already hold the inflated view may call bind directly.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogTestDrawSettingBinding implements ViewBinding {
  /**
   * The root view, which is also the object stored in llSettingContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven frames, flClean0 to flClean6, found by ids fl_clean_0 to fl_clean_6; the digit in each
   * field name matches the digit in its id.
   */
  @NonNull
  public final FrameLayout flClean0;

  @NonNull
  public final FrameLayout flClean1;

  @NonNull
  public final FrameLayout flClean2;

  @NonNull
  public final FrameLayout flClean3;

  @NonNull
  public final FrameLayout flClean4;

  @NonNull
  public final FrameLayout flClean5;

  @NonNull
  public final FrameLayout flClean6;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout llSettingContainer;

  /**
   * rbClean0 to rbClean6 match ids rb_clean_0 to rb_clean_6. The color and width sets below follow
   * the same numbering, with seven buttons each.
   */
  @NonNull
  public final RadioButton rbClean0;

  @NonNull
  public final RadioButton rbClean1;

  @NonNull
  public final RadioButton rbClean2;

  @NonNull
  public final RadioButton rbClean3;

  @NonNull
  public final RadioButton rbClean4;

  @NonNull
  public final RadioButton rbClean5;

  @NonNull
  public final RadioButton rbClean6;

  @NonNull
  public final RadioButton rbColor0;

  @NonNull
  public final RadioButton rbColor1;

  @NonNull
  public final RadioButton rbColor2;

  @NonNull
  public final RadioButton rbColor3;

  @NonNull
  public final RadioButton rbColor4;

  @NonNull
  public final RadioButton rbColor5;

  @NonNull
  public final RadioButton rbColor6;

  @NonNull
  public final RadioButton rbWidth0;

  @NonNull
  public final RadioButton rbWidth1;

  @NonNull
  public final RadioButton rbWidth2;

  @NonNull
  public final RadioButton rbWidth3;

  @NonNull
  public final RadioButton rbWidth4;

  @NonNull
  public final RadioButton rbWidth5;

  @NonNull
  public final RadioButton rbWidth6;

  /**
   * The two groups are found by their own ids, separately from the buttons; nothing in this class
   * checks that the rb_color and rb_width buttons sit inside them.
   */
  @NonNull
  public final RadioGroup rgColorSetting;

  @NonNull
  public final RadioGroup rgWidthSetting;

  @NonNull
  public final TextView submitSetting;

  /**
   * Takes the root first, then the fields in declaration order. bind must pass its 33 arguments in
   * exactly this order: many share a type, so a swap would still compile but wire the wrong views.
   */
  private DialogTestDrawSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClean0, @NonNull FrameLayout flClean1, @NonNull FrameLayout flClean2,
      @NonNull FrameLayout flClean3, @NonNull FrameLayout flClean4, @NonNull FrameLayout flClean5,
      @NonNull FrameLayout flClean6, @NonNull LinearLayout llSettingContainer,
      @NonNull RadioButton rbClean0, @NonNull RadioButton rbClean1, @NonNull RadioButton rbClean2,
      @NonNull RadioButton rbClean3, @NonNull RadioButton rbClean4, @NonNull RadioButton rbClean5,
      @NonNull RadioButton rbClean6, @NonNull RadioButton rbColor0, @NonNull RadioButton rbColor1,
      @NonNull RadioButton rbColor2, @NonNull RadioButton rbColor3, @NonNull RadioButton rbColor4,
      @NonNull RadioButton rbColor5, @NonNull RadioButton rbColor6, @NonNull RadioButton rbWidth0,
      @NonNull RadioButton rbWidth1, @NonNull RadioButton rbWidth2, @NonNull RadioButton rbWidth3,
      @NonNull RadioButton rbWidth4, @NonNull RadioButton rbWidth5, @NonNull RadioButton rbWidth6,
      @NonNull RadioGroup rgColorSetting, @NonNull RadioGroup rgWidthSetting,
      @NonNull TextView submitSetting) {
    this.rootView = rootView;
    this.flClean0 = flClean0;
    this.flClean1 = flClean1;
    this.flClean2 = flClean2;
    this.flClean3 = flClean3;
    this.flClean4 = flClean4;
    this.flClean5 = flClean5;
    this.flClean6 = flClean6;
    this.llSettingContainer = llSettingContainer;
    this.rbClean0 = rbClean0;
    this.rbClean1 = rbClean1;
    this.rbClean2 = rbClean2;
    this.rbClean3 = rbClean3;
    this.rbClean4 = rbClean4;
    this.rbClean5 = rbClean5;
    this.rbClean6 = rbClean6;
    this.rbColor0 = rbColor0;
    this.rbColor1 = rbColor1;
    this.rbColor2 = rbColor2;
    this.rbColor3 = rbColor3;
    this.rbColor4 = rbColor4;
    this.rbColor5 = rbColor5;
    this.rbColor6 = rbColor6;
    this.rbWidth0 = rbWidth0;
    this.rbWidth1 = rbWidth1;
    this.rbWidth2 = rbWidth2;
    this.rbWidth3 = rbWidth3;
    this.rbWidth4 = rbWidth4;
    this.rbWidth5 = rbWidth5;
    this.rbWidth6 = rbWidth6;
    this.rgColorSetting = rgColorSetting;
    this.rgWidthSetting = rgWidthSetting;
    this.submitSetting = submitSetting;
  }

  /**
   * Returns the same object as llSettingContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogTestDrawSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestDrawSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root stays detached here whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.dialog_test_draw_setting, parent, false);
    // A true attachToParent with a null parent fails at addView; with false, the caller must add
    // the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, but it must be the LinearLayout root and not a
   * descendant, since lookups search below it and the root is cast.
   */
  @NonNull
  public static DialogTestDrawSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its id set.
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. Example: if
    // rb_color_3 is absent, all fl_clean and rb_clean lookups pass, rbColor0 to rbColor2 are
    // found, id equals R.id.rb_color_3, and the message names that id. With all 31 present, the
    // block returns and the code after it never runs.
    missingId: {
      // Frames are resolved first, so a layout missing both a frame and a button reports the
      // frame.
      id = R.id.fl_clean_0;
      FrameLayout flClean0 = ViewBindings.findChildViewById(rootView, id);
      if (flClean0 == null) {
        break missingId;
      }

      id = R.id.fl_clean_1;
      FrameLayout flClean1 = ViewBindings.findChildViewById(rootView, id);
      if (flClean1 == null) {
        break missingId;
      }

      id = R.id.fl_clean_2;
      FrameLayout flClean2 = ViewBindings.findChildViewById(rootView, id);
      if (flClean2 == null) {
        break missingId;
      }

      id = R.id.fl_clean_3;
      FrameLayout flClean3 = ViewBindings.findChildViewById(rootView, id);
      if (flClean3 == null) {
        break missingId;
      }

      id = R.id.fl_clean_4;
      FrameLayout flClean4 = ViewBindings.findChildViewById(rootView, id);
      if (flClean4 == null) {
        break missingId;
      }

      id = R.id.fl_clean_5;
      FrameLayout flClean5 = ViewBindings.findChildViewById(rootView, id);
      if (flClean5 == null) {
        break missingId;
      }

      id = R.id.fl_clean_6;
      FrameLayout flClean6 = ViewBindings.findChildViewById(rootView, id);
      if (flClean6 == null) {
        break missingId;
      }

      // The root doubles as the setting container. This cast has no null check and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llSettingContainer = (LinearLayout) rootView;

      // Lookups resume for the three button sets: clean, then color, then width, each from 0 to 6.
      id = R.id.rb_clean_0;
      RadioButton rbClean0 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean0 == null) {
        break missingId;
      }

      id = R.id.rb_clean_1;
      RadioButton rbClean1 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean1 == null) {
        break missingId;
      }

      id = R.id.rb_clean_2;
      RadioButton rbClean2 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean2 == null) {
        break missingId;
      }

      id = R.id.rb_clean_3;
      RadioButton rbClean3 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean3 == null) {
        break missingId;
      }

      id = R.id.rb_clean_4;
      RadioButton rbClean4 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean4 == null) {
        break missingId;
      }

      id = R.id.rb_clean_5;
      RadioButton rbClean5 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean5 == null) {
        break missingId;
      }

      id = R.id.rb_clean_6;
      RadioButton rbClean6 = ViewBindings.findChildViewById(rootView, id);
      if (rbClean6 == null) {
        break missingId;
      }

      // The color buttons follow the seven clean buttons; any absent one stops the scan here.
      id = R.id.rb_color_0;
      RadioButton rbColor0 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor0 == null) {
        break missingId;
      }

      id = R.id.rb_color_1;
      RadioButton rbColor1 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor1 == null) {
        break missingId;
      }

      id = R.id.rb_color_2;
      RadioButton rbColor2 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor2 == null) {
        break missingId;
      }

      id = R.id.rb_color_3;
      RadioButton rbColor3 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor3 == null) {
        break missingId;
      }

      id = R.id.rb_color_4;
      RadioButton rbColor4 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor4 == null) {
        break missingId;
      }

      id = R.id.rb_color_5;
      RadioButton rbColor5 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor5 == null) {
        break missingId;
      }

      id = R.id.rb_color_6;
      RadioButton rbColor6 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor6 == null) {
        break missingId;
      }

      // The width buttons are the last of the 21 buttons.
      id = R.id.rb_width_0;
      RadioButton rbWidth0 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth0 == null) {
        break missingId;
      }

      id = R.id.rb_width_1;
      RadioButton rbWidth1 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth1 == null) {
        break missingId;
      }

      id = R.id.rb_width_2;
      RadioButton rbWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth2 == null) {
        break missingId;
      }

      id = R.id.rb_width_3;
      RadioButton rbWidth3 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth3 == null) {
        break missingId;
      }

      id = R.id.rb_width_4;
      RadioButton rbWidth4 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth4 == null) {
        break missingId;
      }

      id = R.id.rb_width_5;
      RadioButton rbWidth5 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth5 == null) {
        break missingId;
      }

      id = R.id.rb_width_6;
      RadioButton rbWidth6 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth6 == null) {
        break missingId;
      }

      // The groups are resolved after all 21 buttons. findChildViewById searches the views below
      // rootView, so buttons nested inside a group are still found above.
      id = R.id.rg_color_setting;
      RadioGroup rgColorSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgColorSetting == null) {
        break missingId;
      }

      id = R.id.rg_width_setting;
      RadioGroup rgWidthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgWidthSetting == null) {
        break missingId;
      }

      // The submit view is checked last, so it is reported missing only when every view before it
      // exists.
      id = R.id.submit_setting;
      TextView submitSetting = ViewBindings.findChildViewById(rootView, id);
      if (submitSetting == null) {
        break missingId;
      }

      // The root is cast again here and also passed as llSettingContainer, so both arguments are
      // the same object.
      return new DialogTestDrawSettingBinding((LinearLayout) rootView, flClean0, flClean1, flClean2,
          flClean3, flClean4, flClean5, flClean6, llSettingContainer, rbClean0, rbClean1, rbClean2,
          rbClean3, rbClean4, rbClean5, rbClean6, rbColor0, rbColor1, rbColor2, rbColor3, rbColor4,
          rbColor5, rbColor6, rbWidth0, rbWidth1, rbWidth2, rbWidth3, rbWidth4, rbWidth5, rbWidth6,
          rgColorSetting, rgWidthSetting, submitSetting);
    }
    // Converts the stored id to its resource name; this runs only after a break, not after a
    // successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
