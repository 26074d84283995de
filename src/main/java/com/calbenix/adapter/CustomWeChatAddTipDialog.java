/*
 * Builds a centred dialog showing a WeChat id and its code image, with a confirm button and a
 * tap-to-save action on the image. The id and image path are fixed at construction; the base
 * dialog calls initWindow and setDialogView to size the window and supply the content. The confirm
 * click goes to an optional listener; the image click passes the image view to CommonUtils to save
 * and then shows a toast.
 */
package com.calbenix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbenix.interview.R;
import com.calbenix.utils.CommonUtils;
import com.calbenix.view.dialog.CustomBaseDialog;

/**
 * @des：自定义加微信的弹窗
 */

public class CustomWeChatAddTipDialog extends CustomBaseDialog {

    private View mView;
    private TextView mTvSubmit;
    private String mWeChatCode;
    private String mWeChatCodeImagePath;

    public interface OnBtnClickListener {
        void onSubmitClick();
    }

    private OnBtnClickListener mOnBtnClickListener;

    public CustomWeChatAddTipDialog(Context context, String weChatCode, String weChatCodeImagePath) {
        super(context);
        this.mWeChatCode = weChatCode;
        this.mWeChatCodeImagePath = weChatCodeImagePath;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    @Override
    public void initWindow(WindowManager windowManager, Window window) {
        window.setGravity(Gravity.CENTER);//中间显示
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the display width, truncated: a 1080-pixel screen gives 864; height
        // wraps the content.
        params.width = (int) (screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public boolean setDialogCancelable() {
        return true;
    }

    @Override
    public View setDialogView() {
        // Inflated with no parent, so the window's size comes from initWindow rather than a
        // container.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_we_chat_add_tip, null);
        TextView tvContent = mView.findViewById(R.id.tv_dialog_content);
        tvContent.setText(mWeChatCode);

        ImageView ivCode = mView.findViewById(R.id.iv_code);
        String mWeChatCodeImagePaths= mWeChatCodeImagePath;
        // Any path without the substring "http" is treated as relative and prefixed with the
        // static host, so a relative path such as "/img/a.png" becomes a full URL. The path must
        // be non-null or contains throws.
        if (!mWeChatCodeImagePath.contains("http")) {
            mWeChatCodeImagePaths = "https://static.app.example" + mWeChatCodeImagePath;
        }
        Glide.with(getContext()).load(mWeChatCodeImagePaths).dontAnimate().into(ivCode);

        mTvSubmit = mView.findViewById(R.id.tv_btn_sure);
        mTvSubmit.setOnClickListener(view -> {
            // The listener is optional; without one the button does nothing.
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onSubmitClick();
            }
        });

        mView.findViewById(R.id.iv_code).setOnClickListener(view -> {
            // The image view itself is passed to CommonUtils with the name "code"; the toast says
            // the code was saved to the phone album.
            CommonUtils.INSTANCE.saveBitmapToFile(mView.findViewById(R.id.iv_code), "code");
            CommonUtils.INSTANCE.showToast("微信号二维码已保存到手机相册");
        });

        return mView;
    }


}
