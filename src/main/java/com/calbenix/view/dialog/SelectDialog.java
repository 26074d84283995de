/*
 * Builds a bottom action sheet in code, without a layout file. onCreate stacks a ListView of
 * mNames over a separate cancel row on a grey background, then pins the window to the bottom at
 * full width. Tapping an item dismisses the sheet and then reports to the AdapterView listener.
 * The cancel row dismisses and reports to the cancel listener. Touching outside also dismisses,
 * but that path calls neither listener.
 */
package com.calbenix.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 底部选择菜单：一列选项加“取消”。点选项先关闭菜单再回调 onItemClick；“取消”关闭菜单并回调取消监听器。
 */
public class SelectDialog extends Dialog {

    private final Activity mActivity;
    private final AdapterView.OnItemClickListener mListener;
    private final SelectDialogCancelListener mCancelListener;
    private final List<String> mNames;

    public SelectDialog(Activity activity, int theme, AdapterView.OnItemClickListener listener, List<String> names) {
        // Without a cancel listener, the cancel row still dismisses but reports nothing.
        this(activity, theme, listener, null, names);
    }

    public SelectDialog(Activity activity, int theme, AdapterView.OnItemClickListener listener,
                        SelectDialogCancelListener cancelListener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mCancelListener = cancelListener;
        mNames = names;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = mActivity.getResources().getDisplayMetrics().density;
        // 50dp converted to pixels; at density 3 that is 150 px. It is used both as the minimum
        // height of the option rows and as the fixed height of the cancel row.
        int itemHeight = (int) (50 * density);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        ListView list = new ListView(mActivity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates simple_list_item_1, whose root is a TextView, so the cast
                // holds. Only the gravity and minimum height are changed.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(itemHeight);
                return tv;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first closes the sheet before the listener's action runs; position
            // indexes into mNames.
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(mActivity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onCancelClick(v);
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // The 8dp top margin lets the grey root background show as a gap between the options and
        // the cancel row.
        cancelLp.topMargin = (int) (8 * density);
        root.addView(cancel, cancelLp);
        setContentView(root);

        Window window = getWindow();
        // getWindow may return null; in that case the sheet keeps the theme's window placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Item callback: parent is the option list, position the index into the names.
     */
    public interface SelectDialogListener extends AdapterView.OnItemClickListener {
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }
}
