/*
 * The constructor applies the CustomDialog theme to every subclass. onCreate, which Dialog runs
 * once before the window first appears, builds the content purely from the three abstract hooks,
 * so a subclass only supplies its view, whether it can be cancelled and how its window is placed.
 * hideInputDelay is a separate helper that closes the soft keyboard some time after it is called.
 */
package com.calbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.calbenix.interview.R;

/**
 * 自定义弹窗基类：首次 show 时依次调用 setDialogView（内容）、setDialogCancelable（返回键/点外部能否关闭）
 * 和 initWindow（窗口位置大小），所以 initWindow 里可以使用 setDialogView 建好的视图。
 */
public abstract class CustomBaseDialog extends Dialog {

    public CustomBaseDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before the window is handed to initWindow, so that hook can rely on the
        // inflated view.
        setContentView(setDialogView());
        setCancelable(setDialogCancelable());
        Window window = getWindow();
        // With no window, initWindow is skipped.
        if (window != null) {
            // The window's own WindowManager is passed along with it.
            initWindow(window.getWindowManager(), window);
        }
    }

    public abstract View setDialogView();

    public abstract boolean setDialogCancelable();

    public abstract void initWindow(WindowManager windowManager, Window window);

    /**
     * Hides the soft keyboard after delayMillis, from whichever of this dialog's or its owner's
     * windows still has a focused view.
     */
    public void hideInputDelay(int delayMillis) {
        // The decor view serves as the handler for the delayed task and as the fallback window
        // token.
        View anchor = getWindow() != null ? getWindow().getDecorView() : null;
        // Without a window nothing is scheduled.
        if (anchor == null) {
            return;
        }
        anchor.postDelayed(() -> {
            // Focus is read when the task runs, not when scheduled, e.g. 200 ms after a call with
            // 200.
            View focus = getCurrentFocus();
            // An owner activity is only consulted when this dialog has no focused view.
            if (focus == null && getOwnerActivity() != null) {
                focus = getOwnerActivity().getCurrentFocus();
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // With no focused view anywhere, the dialog's own window token is used.
                imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : anchor.getWindowToken(), 0);
            }
        }, delayMillis);
    }
}
