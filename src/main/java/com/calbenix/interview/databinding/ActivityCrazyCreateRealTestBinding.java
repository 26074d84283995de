/*
 * Binds the views of the crazy create real test layout to fields. They are a back image, two
 * RadioGroups, five CompoundRadioButtonMoni buttons, a count text and its CardView, a title bar, a
 * create control and a watch image. Either inflate method builds the layout and then calls bind,
 * which finds the thirteen child ids in order and throws on the first one missing. After that the
 * object only hands out these references and keeps no other state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CompoundRadioButtonMoni;

public final class ActivityCrazyCreateRealTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CompoundRadioButtonMoni rbAnswerTypeAudio;

  @NonNull
  public final CompoundRadioButtonMoni rbAnswerTypeFile;

  /**
   * Unlike the other rb fields, this one is a RadioGroup, not a CompoundRadioButtonMoni.
   */
  @NonNull
  public final RadioGroup rbTestType;

  @NonNull
  public final CompoundRadioButtonMoni rbTestTypeDuijin;

  @NonNull
  public final CompoundRadioButtonMoni rbTestTypeKaoguan;

  @NonNull
  public final CompoundRadioButtonMoni rbTestTypeYuyin;

  @NonNull
  public final RadioGroup rgAnswerType;

  @NonNull
  public final TextView testCountTxt;

  /**
   * The CardView found under test_count_txt_p; it and testCountTxt are separate lookups with
   * separate ids.
   */
  @NonNull
  public final CardView testCountTxtP;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final LinearLayout tvCreateBtn;

  /**
   * An ImageView, not a TextView, though it is looked up and required like the rest.
   */
  @NonNull
  public final ImageView tvWatch;

  /**
   * Private; the thirteen children arrive in declaration order and are stored unchanged.
   */
  private ActivityCrazyCreateRealTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull CompoundRadioButtonMoni rbAnswerTypeAudio,
      @NonNull CompoundRadioButtonMoni rbAnswerTypeFile, @NonNull RadioGroup rbTestType,
      @NonNull CompoundRadioButtonMoni rbTestTypeDuijin,
      @NonNull CompoundRadioButtonMoni rbTestTypeKaoguan,
      @NonNull CompoundRadioButtonMoni rbTestTypeYuyin, @NonNull RadioGroup rgAnswerType,
      @NonNull TextView testCountTxt, @NonNull CardView testCountTxtP,
      @NonNull RelativeLayout titleView, @NonNull LinearLayout tvCreateBtn,
      @NonNull ImageView tvWatch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbAnswerTypeAudio = rbAnswerTypeAudio;
    this.rbAnswerTypeFile = rbAnswerTypeFile;
    this.rbTestType = rbTestType;
    this.rbTestTypeDuijin = rbTestTypeDuijin;
    this.rbTestTypeKaoguan = rbTestTypeKaoguan;
    this.rbTestTypeYuyin = rbTestTypeYuyin;
    this.rgAnswerType = rgAnswerType;
    this.testCountTxt = testCountTxt;
    this.testCountTxtP = testCountTxtP;
    this.titleView = titleView;
    this.tvCreateBtn = tvCreateBtn;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrazyCreateRealTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ActivityCrazyCreateRealTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crazy_create_real_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyCreateRealTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after any break it holds the first id, in the order
    // below, that has no matching view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_answer_type_audio;
      // findChildViewById's result is cast to the declared local type on assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      CompoundRadioButtonMoni rbAnswerTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswerTypeAudio == null) {
        break missingId;
      }

      id = R.id.rb_answer_type_file;
      CompoundRadioButtonMoni rbAnswerTypeFile = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswerTypeFile == null) {
        break missingId;
      }

      id = R.id.rb_test_type;
      RadioGroup rbTestType = ViewBindings.findChildViewById(rootView, id);
      if (rbTestType == null) {
        break missingId;
      }

      id = R.id.rb_test_type_duijin;
      CompoundRadioButtonMoni rbTestTypeDuijin = ViewBindings.findChildViewById(rootView, id);
      if (rbTestTypeDuijin == null) {
        break missingId;
      }

      id = R.id.rb_test_type_kaoguan;
      CompoundRadioButtonMoni rbTestTypeKaoguan = ViewBindings.findChildViewById(rootView, id);
      if (rbTestTypeKaoguan == null) {
        break missingId;
      }

      id = R.id.rb_test_type_yuyin;
      CompoundRadioButtonMoni rbTestTypeYuyin = ViewBindings.findChildViewById(rootView, id);
      if (rbTestTypeYuyin == null) {
        break missingId;
      }

      id = R.id.rg_answer_type;
      RadioGroup rgAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswerType == null) {
        break missingId;
      }

      id = R.id.test_count_txt;
      TextView testCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (testCountTxt == null) {
        break missingId;
      }

      id = R.id.test_count_txt_p;
      CardView testCountTxtP = ViewBindings.findChildViewById(rootView, id);
      if (testCountTxtP == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_create_btn;
      LinearLayout tvCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBtn == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      ImageView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type.
      return new ActivityCrazyCreateRealTestBinding((RelativeLayout) rootView, ivBack,
          rbAnswerTypeAudio, rbAnswerTypeFile, rbTestType, rbTestTypeDuijin, rbTestTypeKaoguan,
          rbTestTypeYuyin, rgAnswerType, testCountTxt, testCountTxtP, titleView, tvCreateBtn,
          tvWatch);
    }
    // For example, a layout missing both rb_test_type and tv_watch reports rb_test_type, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
