/*
 * Wraps the activity_capture layout: a FrameLayout root holding a back image, a SurfaceView, a
 * title layout, two TextViews and a ViewfinderView from the com.zxing.view package. The inflate
 * overloads build the tree and call bind, and bind resolves each of the six children by id before
 * calling the private constructor. If any child is absent, no object is built and the exception
 * names the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SurfaceView previewView;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    @NonNull
    public final TextView tvChooseFromAlbum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Reached only from bind after every child is confirmed non-null.
     */
    private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull SurfaceView previewView, @NonNull RelativeLayout rlTitleLayout,
            @NonNull TextView tvChooseFromAlbum, @NonNull TextView tvTitle,
            @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.previewView = previewView;
        this.rlTitleLayout = rlTitleLayout;
        this.tvChooseFromAlbum = tvChooseFromAlbum;
        this.tvTitle = tvTitle;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params, while attaching is left to addView;
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id is set before each lookup, so a break carries the id of the first missing child.
        // For example, with preview_view absent, the checks stop after iv_back and the message
        // names preview_view.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.preview_view;
            SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.rl_title_layout;
            RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_choose_from_album;
            TextView tvChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseFromAlbum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewfinder_view;
            // The generic lookup casts to ViewfinderView on assignment, so a different view class
            // under this id throws ClassCastException instead of reaching the break.
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityCaptureBinding((FrameLayout) rootView, ivBack, previewView,
                    rlTitleLayout, tvChooseFromAlbum, tvTitle, viewfinderView);
        }
        // Converts the failing id into its resource name so the NullPointerException message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
