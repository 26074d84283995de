/*
 * A plain View with only the three standard constructors, so it can be inflated from XML; it draws
 * nothing itself and keeps no state.
 */
package com.calbenix.view.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择器的位置占位：字号设置弹窗的布局里有它，但代码没有给它设置任何选项。
 */
public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
