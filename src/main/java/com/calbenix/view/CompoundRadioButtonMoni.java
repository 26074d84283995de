/*
 * A checkable row that shows a leading icon, a title and a trailing check image that reflects its
 * state. init inflates a single layout, fills in the icon and the title, and sets the starting
 * state without notifying the listener. Clicks go through toggle into setChecked, which only ever
 * moves the row from unchecked to checked. setCheckedOther sets either state silently, which lets
 * a group of rows clear the ones that were not picked. Call init before any of the state or info
 * methods, because they use the views it finds.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbenix.interview.R;

public class CompoundRadioButtonMoni extends FrameLayout implements Checkable {

	private ImageView radioIcon;

	private TextView radioText;

	private ImageView radioInfoIcon;

	private boolean isChecked;

	private OnCheckedChangeListener listener;

	private Context mContext;

	public CompoundRadioButtonMoni(Context context) {
		super(context);
	}

	public CompoundRadioButtonMoni(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context, int drawable, String title, boolean isSelect) {
		mContext = context;
		LayoutParams params = null;
		View inflate = null;

		params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		inflate = LayoutInflater.from(context).inflate(R.layout.switch_mode_item_horizontal_view_moni, this,
				false);
		addView(inflate, params);

		radioIcon = (ImageView) inflate.findViewById(R.id.img_left_image);
		radioText = (TextView) inflate.findViewById(R.id.txt_mode_name);
		radioInfoIcon = (ImageView) inflate.findViewById(R.id.img_right_check);

		radioIcon.setImageResource(drawable);
		radioText.setText(title);
		// The starting state bypasses the listener. When it is false, the check image keeps
		// whatever the layout declares, because only the checked image is set here.
		isChecked = isSelect;
		if (isChecked){
			radioInfoIcon.setImageResource(R.mipmap.sl_check);
		}

		setOnClickListener(v -> toggle());
	}

	// Once checked, this button cannot be unchecked here; use setCheckedOther to clear it.
	@Override
	public void setChecked(boolean checked) {
		// On a row that is already checked the whole body is skipped, so the image is not
		// refreshed and the listener is not called.
		if (!isChecked){
			if (isChecked != checked) {
				isChecked = checked;
				if (listener != null) {
					listener.onCheckedChanged(this, checked);
				}
			}
			// The image is reapplied even when nothing changed: setChecked(false) on an unchecked
			// row sets the unchecked image again.
			if (isChecked){
				radioInfoIcon.setImageResource(R.mipmap.sl_check);
			} else {
				radioInfoIcon.setImageResource(R.mipmap.sl_un_checked);
			}
		}
	}

	/**
	 * Changes the state in either direction without calling the listener, and always redraws the
	 * check image.
	 */
	public void setCheckedOther(boolean checked){
		if (isChecked != checked) {
			isChecked = checked;
		}
		if (isChecked){
			radioInfoIcon.setImageResource(R.mipmap.sl_check);
		} else {
			radioInfoIcon.setImageResource(R.mipmap.sl_un_checked);
		}
	}

	@Override
	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void toggle() {
		// Because of the guard in setChecked, a toggle on a checked row does nothing.
		setChecked(!isChecked);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the title and the icon are applied here.
	 */
	public void setInfo(String item, String info, int imgId) {
		radioText.setText(item);
		radioIcon.setImageResource(imgId);
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(CompoundRadioButtonMoni button, boolean isChecked);
	}

}
