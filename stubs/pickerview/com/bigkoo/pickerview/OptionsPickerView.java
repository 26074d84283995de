// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): a bottom dialog with up to three linked
// option wheels (android.widget.NumberPicker); "确定" reports the chosen indexes (-1 for an empty level).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Builds the dialog once, on the first show(), from platform NumberPicker wheels. Filling wheel 1
 * refills wheel 2, and wheel 2 refills wheel 3. A wheel's tag holds its item list, so index() can
 * report -1 for an empty level. The library draws its own wheel view; here dividerColor,
 * textColorOut and lineSpacingMultiplier are stored but never used.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<?> mOptions1Items;
    private List<? extends List<?>> mOptions2Items;
    private List<? extends List<? extends List<?>>> mOptions3Items;

    private Dialog mDialog;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    /** Level 2 lists are indexed by the level 1 index; level 3 lists by the level 1 and 2 indexes. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
    }

    public void show() {
        if (mDialog == null) mDialog = createDialog();
        fill(mWheel1, mOptions1Items);
        onWheel1Changed();
        mDialog.show();
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        for (Button b : new Button[]{cancel, submit}) {
            b.setBackground(null);
            if (mBuilder.subCalSize > 0) b.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.subCalSize);
        }
        if (mBuilder.cancelColor != null) cancel.setTextColor(mBuilder.cancelColor);
        if (mBuilder.submitColor != null) submit.setTextColor(mBuilder.submitColor);
        View space = new View(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = newWheel(context);
        mWheel2 = newWheel(context);
        mWheel3 = newWheel(context);
        for (NumberPicker w : new NumberPicker[]{mWheel1, mWheel2, mWheel3}) {
            wheels.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel1Changed());
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel2Changed());
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mBuilder.listener != null) {
                mBuilder.listener.onOptionsSelect(index(mWheel1), index(mWheel2), index(mWheel3), v);
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The centre text colour and content size reach the wheel only on Android 10 and up, where
        // NumberPicker has these setters. Older devices keep the platform look, unlike the
        // library's own wheel, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mBuilder.textColorCenter != null) wheel.setTextColor(mBuilder.textColorCenter);
            if (mBuilder.contentTextSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        return wheel;
    }

    private void onWheel1Changed() {
        int i1 = index(mWheel1);
        fill(mWheel2, i1 >= 0 && mOptions2Items != null && i1 < mOptions2Items.size() ? mOptions2Items.get(i1) : null);
        onWheel2Changed();
    }

    private void onWheel2Changed() {
        int i1 = index(mWheel1);
        int i2 = index(mWheel2);
        List<?> items = null;
        if (i1 >= 0 && i2 >= 0 && mOptions3Items != null && i1 < mOptions3Items.size()) {
            List<? extends List<?>> level = mOptions3Items.get(i1);
            if (level != null && i2 < level.size()) items = level.get(i2);
        }
        fill(mWheel3, items);
    }

    /** The chosen index of a wheel, or -1 when its level has no items. */
    private static int index(NumberPicker wheel) {
        return wheel.getTag() == null ? -1 : wheel.getValue();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setTag(null);
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setTag(items);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        Integer dividerColor;
        Integer textColorCenter;
        Integer textColorOut;
        Integer submitColor;
        Integer cancelColor;
        int subCalSize;
        boolean outSideCancelable = true;
        float lineSpacingMultiplier = 1.6f;
        int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Colour of the lines around the centre item (the platform wheel keeps its own divider). */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Colour of the items away from the centre (the platform wheel fades them itself). */
        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Item spacing (the platform wheel keeps its own). */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /** Text size (sp) of the options. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
