/*
 * Shows a bottom-anchored share sheet whose option rows pass taps to one caller-set listener and
 * then close the sheet. onCreate inflates the layout, wires the clicks and then resizes the
 * window. Each click reads the listener field when it is tapped, so the listener may be set before
 * or after the sheet is shown. Every listener method defaults to a no-op, so a caller overrides
 * only the targets it handles.
 */
package com.calbenix.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calbenix.interview.R;

public class CustomShareDialog extends Dialog {

    private OnShareClickListener mOnShareClickListener;

    public CustomShareDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    private CustomShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setDialogView());
        initWindow();
        setCancelable(true);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is the display width in pixels minus the x96 dimension, which leaves a
            // margin around the sheet; the height follows the content.
            layoutParams.width = (int) (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - getContext().getResources().getDimension(R.dimen.x96));
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Zero sets no window animation resource for the sheet.
            layoutParams.windowAnimations = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    private View setDialogView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        // With no listener set, tapping any option only dismisses the sheet.
        view.findViewById(R.id.ll_wechat_share).setOnClickListener(v -> {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onWeChatClick();
                // Picture shares get the page behind the sheet, drawn into a bitmap.
                View page = getOwnerActivity() != null ? getOwnerActivity().getWindow().getDecorView() : view.getRootView();
                mOnShareClickListener.toShareWx(androidx.core.view.ViewKt.drawToBitmap(page, android.graphics.Bitmap.Config.ARGB_8888));
            }
            dismiss();
        });
        view.findViewById(R.id.ll_wechat_circle_share).setOnClickListener(v -> {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onWeChatCircleClick();
            }
            dismiss();
        });
        view.findViewById(R.id.ll_qq_share).setOnClickListener(v -> {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onQQClick();
            }
            dismiss();
        });
        // Cancel never notifies the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        return view;
    }


    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        default void onWeChatClick() {}

        default void onWeChatCircleClick() {}

        default void onQQClick() {}

        default void toShareWx(android.graphics.Bitmap bitmap) {}

        default void saveToLocal(android.graphics.Bitmap bitmap) {}
    }
}
