/*
 * CheckBox whose click goes to its OnClickListener first. The box toggles itself only when no
 * listener is set.
 */
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 选图勾选框：点击时先交给点击监听器，由它决定是否真的切换（例如已达到数量上限）。
 */
public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // callOnClick returns true when a click listener is set; the box then stays as it is
        // unless the listener changes it, and with no listener it toggles like a normal box.
        final boolean handled = callOnClick();
        if (!handled) {
            toggle();
        }
        // The click counts as handled in both cases.
        return true;
    }
}
