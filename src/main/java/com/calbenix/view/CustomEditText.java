/*
 * EditText that blocks emoji and symbol input, enforces a character limit (10 by default), and
 * shows a clear icon on the right while focused and non-empty. An input filter rejects any whole
 * insertion that contains such characters or lands on a full field. afterTextChanged trims any
 * overflow that still gets in. The character count and taps on the clear icon are reported through
 * CountTip; the view does not clear its own text.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calbenix.interview.R;
import com.calbenix.utils.ToastUtils;

/**
 * 自定义带清除图标、表情过滤和字数限制的EditText
 */
public class CustomEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private boolean hasFocus;
    private Context mContext;
    private int max = 10;
    private CountTip countTipInterface = null;

    private int destCount = 0;
    private int dStart = 0;
    /**
     * End of the text just inserted, recorded in beforeTextChanged for the trim in
     * afterTextChanged.
     */
    private int dEnd = 0;

    public interface CountTip {
        void currentCount(String count);

        void clearText();
    }

    public void addCountTipInterface(CountTip countTipInterface) {
        this.countTipInterface = countTipInterface;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEditText(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        // setFilters replaces the whole filter array, so any filter set earlier, such as an XML
        // maxLength, is dropped.
        setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        mContext = context;
        setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.x5));
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,获取图片的顺序是左上右下（0,1,2,3,）
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_dele);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here;
        // the icon is sized R.dimen.x45 square.
        clearDrawable.setBounds(0, 0, (int) mContext.getResources().getDimension(R.dimen.x45), (int) mContext.getResources().getDimension(R.dimen.x45));
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are kept; only the right slot toggles.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 限制表情输入及字数
     */
    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {

                int type = Character.getType(source.charAt(i));
                // Room left if one character is added, counting the replaced range as freed. With
                // max 10, 10 characters and nothing selected this gives -1, so the insert is
                // refused; with 9 characters it gives 0 and is allowed. The length of source is
                // not counted, so a longer paste onto a nearly full field passes here and is
                // trimmed later.
                int remaining = max - 1 - (dest.length() - (dend - dstart));

                if (type == Character.SURROGATE
                        || type == Character.OTHER_SYMBOL
                        || remaining < 0) {

                    if (remaining < 0) {
                        ToastUtils.showToast("字数不能超过" + max);
                    } else {
                        ToastUtils.showToast("不允许输入表情");
                    }

                    // Returning an empty string drops the entire insertion, not just the offending
                    // character; the null at the end keeps the source as typed.
                    return "";
                }
            }

            return null;
        }
    }

    /**
     * EditText内容变化监听
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        destCount = s.length();
        dStart = start;
        // start + after is where the inserted text ends.
        dEnd = start + after;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            // The icon follows whether the field is empty only while it has focus.
            setClearIconVisible(s.length() > 0);
        }


        if (countTipInterface != null) {
            countTipInterface.currentCount("(" + s.length() + "/" + max + ")");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        int editEnd = s.length();

        if (editEnd > max) {
            // Removes the overflow from the tail of the inserted text. With max 10, 8 characters
            // and a 5-character paste at the end, dEnd is 13 and delStart is 13 - 3 = 10, so
            // characters 10 to 13 are deleted. The delete runs the watcher again, and then the
            // length is within max.
            int delStart = dEnd - (editEnd - max);
            if (delStart < dEnd) {
                s.delete(delStart, dEnd);
            }
        }
    }

    /**
     * 焦点改变回调，显示与否显示x
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    /**
     * 重写onTouchEvent,处理自己画的x的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                //判断手指的X坐标是落在 （x图标的左边缘 - EditText的右边缘）之间
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < ((getWidth() - getPaddingRight())));
                //手指落在x图标上，通知清空内容
                if (isInnerWidth) {
                    if (countTipInterface != null) {
                        // Clearing the text is left to the callback.
                        countTipInterface.clearText();
                    }
                }
            }
        }
        // The touch is still passed on, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }


}
