/*
 * Pager indicator tab made of an icon and a label. On selection the icon animates to 1.2 times its
 * size over 300 ms and the label takes the selected color. Deselection reverses both. Swipe
 * progress callbacks do nothing, so changes happen only when selection settles.
 */
package com.calbenix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class IconWithTextPagerTitleView extends FrameLayout implements IPagerTitleView {

    private ImageView mIcon;
    private TextView mText;
    /**
     * Fixed values with no setters; the colors are ARGB with full opacity.
     */
    private float mSelectedScale = 1.2f;
    private int mSelectedColor = 0xFFFF0000;
    private int mNormalColor = 0xFF888888;
    public IconWithTextPagerTitleView(Context context) {
        super(context);
        init();
    }

    /**
     * The layout is inflated into this frame itself, and setIcon and setText act on the two views
     * found here.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_icon_with_text,
                this);
        mIcon = findViewById(R.id.icon);
        mText = findViewById(R.id.text);
    }

    public void setIcon(int icon) {
        mIcon.setImageResource(icon);
    }


    public void setText(String text) {
        mText.setText(text);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mIcon.animate().scaleX(mSelectedScale).scaleY(mSelectedScale).setDuration(300).start();
        mText.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        mText.setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
