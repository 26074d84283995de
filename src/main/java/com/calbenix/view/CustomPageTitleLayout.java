/*
 * Reusable page title bar that inflates a fixed layout with a title, back button, share and
 * collect icons, and a confirm text with an optional dot. initView reads the initial visibility,
 * icons, title and confirm text from XML attributes. The public setters later change text, icons
 * and visibility and attach click listeners to the same inner views. All inner views are fetched
 * in the constructor, so every setter can be called right after construction.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbenix.application.InterviewApplication;
import com.calbenix.interview.R;

/**
 * 页面顶部标题，统一格式
 */
public class CustomPageTitleLayout extends FrameLayout {

    private View mView;

    // 顶部标题
    private TextView mTvTitle;

    // 返回键
    private ImageView mIvBack;

    // 分享按钮
    private ImageView mIvShare;

    // 收藏按钮
    private ImageView mIvCollect;

    //提交按钮
    private FrameLayout mFlConfirmContainer;

    private TextView mTvConfirm;

    private TextView mTvConfirmDot;
    private RelativeLayout vbg;
    private int mPadding;

    public CustomPageTitleLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public CustomPageTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPageTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomPageTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Resources here come from the application instance rather than from this view's context.
        mPadding = (int) InterviewApplication.Companion.getSInstance().getResources().getDimension(R.dimen.x24);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        // 加载布局
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_page_title, null);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomPageTitleLayout);
        // Attributes are read by position in the styleable array, so these indices must match its
        // order. When an attribute is absent the defaults apply: back shown; share, collect,
        // confirm and dot hidden.
        boolean showBack = typedArray.getBoolean(5, true);
        String title = typedArray.getString(12);
        boolean showShare = typedArray.getBoolean(9, false);
        // The default share and collect icons are used when no icon attribute is given.
        int shareIcon = typedArray.getResourceId(4, R.drawable.icon_share_page);
        boolean showCollect = typedArray.getBoolean(6, false);
        int collectIcon = typedArray.getResourceId(1, R.mipmap.wangkexiangqing_shoucang);
        boolean showConfirm = typedArray.getBoolean(7, false);
        String confirmTitle = typedArray.getString(2);
        int confirmTitleColor = typedArray.getColor(3, getResources().getColor(R.color.TextPlus));
        boolean showConfirmDot = typedArray.getBoolean(8, false);

        // 赋值
        vbg = mView.findViewById(R.id.view_bg);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvTitle.setText(title);

        mIvBack = mView.findViewById(R.id.iv_back);
        // Hidden buttons use GONE, so they take up no space.
        showOrHideShowBtn(showBack, mIvBack);

        mIvShare = mView.findViewById(R.id.iv_share);
        showOrHideShowBtn(showShare, mIvShare);

        // Icons are applied only when the button is shown; a hidden button keeps its layout icon.
        if (showShare) {
            setTopIconImage(shareIcon, mIvShare);
        }

        mIvCollect = mView.findViewById(R.id.iv_collect);
        showOrHideShowBtn(showCollect, mIvCollect);
        if (showCollect) {
            setTopIconImage(collectIcon, mIvCollect);
        }

        mFlConfirmContainer = mView.findViewById(R.id.fl_confirm);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mTvConfirmDot = mView.findViewById(R.id.tv_confirm_dot);
        showOrHideShowBtn(showConfirm, mFlConfirmContainer);

        if (showConfirm) {
            mTvConfirm.setTextColor(confirmTitleColor);
            // A missing or empty confirm title falls back to "确定".
            if (TextUtils.isEmpty(confirmTitle)) {
                mTvConfirm.setText("确定");
            } else {
                mTvConfirm.setText(confirmTitle);
            }
            // The dot's visibility is set only when confirm is shown; otherwise it keeps its
            // layout value.
            showOrHideShowBtn(showConfirmDot, mTvConfirmDot);
        }

        addView(mView);

        typedArray.recycle();
    }


    private void setTopIconImage(int shareIcon, ImageView imageView) {
        // Resource id 0, which stands for no resource, leaves the current image in place.
        if (shareIcon > 0) {
            imageView.setImageResource(shareIcon);
        }
    }

    /**
     * 是否展示返回按钮
     *
     * @param isShowBack
     */
    public void setShowBack(boolean isShowBack) {
        showOrHideShowBtn(isShowBack, mIvBack);
    }

    /**
     * 是否展示收藏按钮
     *
     * @param isShowCollect
     */
    public void setShowCollect(boolean isShowCollect) {
        showOrHideShowBtn(isShowCollect, mIvCollect);
    }

    /**
     * 是否展示分享按钮
     *
     * @param isShowShare
     */
    public void setShowShare(boolean isShowShare) {
        showOrHideShowBtn(isShowShare, mIvShare);
    }

    /**
     * 是否显示提交按钮上的点
     */
    public void showShowConfirmDot(boolean isShow) {
        showOrHideShowBtn(isShow, mTvConfirmDot);
    }

    /**
     * 显示或者隐藏按钮
     *
     * @param isShowShare
     */
    private void showOrHideShowBtn(boolean isShowShare, View view) {
        if (isShowShare) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * 设置顶部新标题
     *
     * @param title
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
    public  String getTitle(){
        // Returns trimmed text, so spaces around a title passed to setTitle are not returned.
        return  mTvTitle.getText().toString().trim();
    }

    /**
     * 设置确认文案
     *
     * @param text
     */
    public void setConfirmText(String text) {
        mTvConfirm.setText(text);
    }

    public String getConfirmText() {
        return mTvConfirm.getText().toString();
    }


    /**
     * 设置收藏icon
     *
     * @param resID icon资源id
     */
    public void setCollectIcon(int resID) {
        setTopIconImage(resID, mIvCollect);
    }

    /**
     * 设置分享icon
     *
     * @param resID icon资源id
     */
    public void setShareIcon(int resID) {
        setTopIconImage(resID, mIvShare);
    }

    /**
     * 设置背景
     *
     * @param resID
     */
    public void setBgBackgroud(int resID) {
        vbg.setBackgroundResource(resID);

    }

    /**
     * 白色样式：返回按钮和标题改为白色
     */
    public void setWhiteView() {
        // Puts R.dimen.x25 of padding on all sides around the white back icon.
        mIvBack.setPadding((int) getContext().getResources().getDimension(R.dimen.x25), (int) getContext().getResources().getDimension(R.dimen.x25), (int) getContext().getResources().getDimension(R.dimen.x25), (int) getContext().getResources().getDimension(R.dimen.x25));
        mIvBack.setImageResource(R.drawable.white_return_button);
        mTvTitle.setTextColor(getContext().getResources().getColor(R.color.White));
    }

    /**
     * 设置是否是收藏
     *
     * @param isCollect
     */
    public void setCollectIsCheckBlack(boolean isCollect) {
        if (isCollect) {
            // Uses the fav_ icon pair, unlike setCollectIsCheck.
            mIvCollect.setImageResource(R.mipmap.fav_checked);
        } else {

            mIvCollect.setImageResource(R.mipmap.fav_uncheck);

        }
    }

    /**
     * 设置是否是收藏
     *
     * @param isCollect
     */
    public void setCollectIsCheck(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setImageResource(R.mipmap.has_collect);
        } else {

            // The unchecked icon here is the same as the default collect icon read from the
            // attributes.
            mIvCollect.setImageResource(R.mipmap.wangkexiangqing_shoucang);

        }
    }


    public void setOnBackClickListener(OnClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be removed this way.
        if (listener != null) {
            mIvBack.setOnClickListener(listener);
        }
    }

    public void setOnShareClickListener(OnClickListener listener) {
        if (listener != null) {
            mIvShare.setOnClickListener(listener);
        }
    }

    public void setOnCollectClickListener(OnClickListener listener) {
        if (listener != null) {
            mIvCollect.setOnClickListener(listener);
        }
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        if (listener != null) {
            // The listener is set on the confirm text view, not on its container.
            mTvConfirm.setOnClickListener(listener);
        }
    }

    /**
     * 隐藏收藏和分享
     */
    public void hideAction() {
        // Hides both whatever the attributes said; setShowShare or setShowCollect shows them
        // again.
        mIvCollect.setVisibility(GONE);
        mIvShare.setVisibility(GONE);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(OnClickListener leftClick, OnClickListener shareClick,
                                   OnClickListener collectClick, OnClickListener confirmClick) {
        // Overloads View.setOnClickListener with one listener per button; each null is skipped and
        // leaves that button's current listener in place.
        if (leftClick != null) {
            mIvBack.setOnClickListener(leftClick);
        }

        if (shareClick != null) {
            mIvShare.setOnClickListener(shareClick);
        }

        if (collectClick != null) {
            mIvCollect.setOnClickListener(collectClick);
        }

        if (confirmClick != null) {
            mTvConfirm.setOnClickListener(confirmClick);
        }

    }
}
