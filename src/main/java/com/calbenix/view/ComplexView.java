/*
 * Adds no behaviour: each constructor forwards to the matching RelativeLayout one, so it lays out
 * children exactly as a RelativeLayout does.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 轮播图容器：代码里往里放 SliderLayout。
 */
public class ComplexView extends RelativeLayout {

    public ComplexView(Context context) {
        super(context);
    }

    public ComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
