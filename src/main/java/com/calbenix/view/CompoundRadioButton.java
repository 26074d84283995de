/*
 * A framed, checkable list item that shows an icon, a title and an info line, and reports changes
 * in its checked state to one listener. Call init before setInfo, setTextSelectColor or
 * setBackgroundResourceT, because those methods use the child views that init looks up, and the
 * constructors inflate nothing. After init, a click calls toggle, which goes through setChecked.
 * Changing the checked state does not restyle the item, so callers use setBackgroundResourceT to
 * switch the background and the title color together.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbenix.interview.R;

public class CompoundRadioButton extends FrameLayout implements Checkable {

	private ImageView radioIcon;

	private TextView radioText;

	private TextView radioInfoText;

	private boolean isChecked;

	private OnCheckedChangeListener listener;

	public CompoundRadioButton(Context context) {
		super(context);
	}

	public CompoundRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Any id other than the selected drawable, including 0, falls back to the plain background and
	 * the unselected title color, so the background and the title color always change as a pair.
	 */
	public void setBackgroundResourceT(int backgroundId){
		if (backgroundId == R.drawable.choose_item_bg_selected){
			this.setBackgroundResource(R.drawable.choose_item_bg_selected);
			setTextSelectColor(true);
		} else {
			this.setBackgroundResource(R.drawable.choose_item_bg);
			setTextSelectColor(false);
		}
	}

	public void init(Context context, boolean isHORIZONTALLayout) {
		LayoutParams params = null;
		View inflate = null;
		if (isHORIZONTALLayout) {
			// The horizontal item takes its fixed width from a dimension resource and fills the
			// parent's height, and it is centered in both directions.
			params = new FrameLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.x230), LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			// Passing false for attachToRoot lets the addView call below apply the params built
			// here instead of the params from the layout root.
			inflate = LayoutInflater.from(context).inflate(R.layout.switch_mode_item_horizontal_view, this,
					false);
			addView(inflate, params);
		} else {
			params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			inflate = LayoutInflater.from(context).inflate(R.layout.switch_mode_item_vertical_view, this,
					false);
			addView(inflate, params);
		}
		radioIcon = (ImageView) inflate.findViewById(R.id.img_mode_name);
		radioText = (TextView) inflate.findViewById(R.id.txt_mode_name);
		radioInfoText = (TextView) inflate.findViewById(R.id.txt_info_name);

		// This replaces any click listener set earlier, so each tap flips the state through
		// toggle.
		setOnClickListener(v -> toggle());
	}

	public void setTextSelectColor(boolean change){
		if (change){
			radioText.setTextColor(Color.parseColor("#366EF4"));
		} else {
			radioText.setTextColor(Color.parseColor("#383838"));
		}
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current state again notifies nobody: two calls to setChecked(true) reach the
		// listener once.
		if (isChecked != checked) {
			isChecked = checked;
			if (listener != null) {
				listener.onCheckedChanged(this, checked);
			}
		}
	}

	@Override
	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void toggle() {
		setChecked(!isChecked);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	public void setInfo(String item, String info, int imgId) {
		radioText.setText(item);
		radioInfoText.setText(info);
		radioIcon.setImageResource(imgId);

	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(CompoundRadioButton button, boolean isChecked);
	}

}
