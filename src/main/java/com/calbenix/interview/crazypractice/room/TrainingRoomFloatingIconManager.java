/*
 * Shows one floating avatar icon in a system overlay window above other apps and removes it on
 * request. A single shared instance holds the WindowManager and the current view, so showing again
 * first removes the previous icon. Tapping the avatar posts a sticky MinimizeWindowEvent to
 * restore the minimized room and then hides the icon. The close button only hides it. isShowing
 * reports whether a view reference is held.
 */
package com.calbenix.interview.crazypractice.room;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calbenix.eventbus.MinimizeWindowEvent;
import com.calbenix.img.ImgLoadUtil;
import com.calbenix.interview.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 训练营.窗口缩小成图标显示的管理类
 */
public class TrainingRoomFloatingIconManager {

    private WindowManager windowManager;
    private Context applicationContext;
    private View floatingView;

    /**
     * Lazily created on the first getInstance call. Later calls ignore their context argument.
     */
    private static TrainingRoomFloatingIconManager instance;

    public static TrainingRoomFloatingIconManager getInstance(Context context) {
        if (instance == null) {
            // Keeps only the application context, so the singleton does not hold on to an
            // activity.
            instance = new TrainingRoomFloatingIconManager(context.getApplicationContext());
        }
        return instance;
    }

    private TrainingRoomFloatingIconManager(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * @param avatarUrl 头像链接
     */
    public void showFloatingIcon(String avatarUrl) {
        // 在显示新的悬浮视图之前，确保隐藏之前的视图
        hideFloatingIcon();

        floatingView = LayoutInflater.from(applicationContext).inflate(R.layout.training_room_floating_icon_with_close, null);
        ImageView iconImageView = floatingView.findViewById(R.id.floating_icon_image);
        ImageView floatingIconCloseView = floatingView.findViewById(R.id.floating_icon_close);

        // 设置独立的头像或默认图片
        if (avatarUrl == null || avatarUrl.isEmpty()) {
            iconImageView.setImageResource(R.mipmap.user_head);
        } else if (!avatarUrl.startsWith("http")) {
            avatarUrl = "https://static.cdn.example" + avatarUrl;
            ImgLoadUtil.INSTANCE.loadImage(applicationContext, avatarUrl, iconImageView, R.mipmap.user_head);
        } else {
            ImgLoadUtil.INSTANCE.loadImage(applicationContext, avatarUrl, iconImageView, R.mipmap.user_head);
        }

        WindowManager.LayoutParams params;
        // Android O and newer require TYPE_APPLICATION_OVERLAY for overlays, and there the icon is
        // sized x120; older versions use TYPE_PHONE at x80. FLAG_NOT_FOCUSABLE lets input go to
        // the windows behind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    (int) applicationContext.getResources().getDimension(R.dimen.x120),
                    (int) applicationContext.getResources().getDimension(R.dimen.x120),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    (int) applicationContext.getResources().getDimension(R.dimen.x80),
                    (int) applicationContext.getResources().getDimension(R.dimen.x80),
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        // 初始位置设置为右下方
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // With bottom-right gravity, x and y are offsets in from the right and bottom edges.
        params.x = (int) applicationContext.getResources().getDimension(R.dimen.x50);
        params.y = (int) applicationContext.getResources().getDimension(R.dimen.x250);

        try {
            // If adding fails, for example without overlay permission, the view reference is
            // dropped so isShowing returns false, and no listeners are set.
            windowManager.addView(floatingView, params);
        } catch (Exception e) {
            e.printStackTrace();
            floatingView = null;
            return;
        }

        // Sticky posting keeps the event for subscribers that register after it is sent.
        iconImageView.setOnClickListener(v -> {
            // 恢复到视频预览窗口
            EventBus.getDefault().postSticky(new MinimizeWindowEvent());
            hideFloatingIcon();
        });
        floatingIconCloseView.setOnClickListener(v -> {
            hideFloatingIcon();
        });
    }


    /**
     * Removes the view only while it is attached; removal errors are printed, and the reference is
     * cleared afterward.
     */
    public void hideFloatingIcon() {
        if (floatingView != null && floatingView.isAttachedToWindow()) {
            try {
                windowManager.removeView(floatingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatingView = null;
        }
    }

    public boolean isShowing() {
        return floatingView != null;
    }
}
