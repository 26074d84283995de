/*
 * Download progress dialog that cannot be cancelled; its text shows a percentage, and its cancel
 * button notifies the listener and then closes the dialog. Views are looked up in initWindow, so
 * progress updates are ignored until that has run and also while the dialog is hidden.
 */
package com.calbenix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbenix.interview.R;
import com.calbenix.view.dialog.CustomBaseDialog;

public class CustomDialogDownload extends CustomBaseDialog {

    private Context mContext;
    private TextView mTvContent;
    private TextView mTvCancel;
    /**
     * Highest percentage shown so far; it is never reset, so a reused instance keeps ignoring
     * lower values.
     */
    private int mProgress;
    private OnUpdateClickListener mListener;

    public CustomDialogDownload(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initWindow(WindowManager windowManager, Window window) {
        window.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {

        mTvContent = findViewById(R.id.tv_content);
        mTvCancel = findViewById(R.id.tv_btn_cancel);

        mTvCancel.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCancelClick();
            }
            // Dismisses even when no listener is set.
            dismiss();
        });

    }

    @Override
    public boolean setDialogCancelable() {
        return false;
    }

    @Override
    public View setDialogView() {

        return LayoutInflater.from(mContext).inflate(R.layout.dialog_download, null);
    }


    public void setDownloadProgress(int progress, long readLength, long countLength) {
        if (mTvContent != null && isShowing()) {
            // An unknown or zero total shows the message without a percentage.
            if (countLength <= 0) {
                mTvContent.setText("正在下载，请耐心等待...");
            } else {
                // Only rising values update the text: after 45, a report of 40 is ignored.
                if (progress > mProgress) {
                    mProgress = progress;
                    mTvContent.setText("正在下载，请耐心等待..." + progress + "%");
                }
            }
        }
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        mListener = listener;
    }


    public interface OnUpdateClickListener {
        void onCancelClick();
    }
}
