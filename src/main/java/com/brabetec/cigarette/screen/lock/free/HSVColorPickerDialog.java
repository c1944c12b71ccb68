/*
 * Holds the colour being edited in an hsv array seeded from the initial colour, with the alpha
 * kept apart because HSV has no alpha. Each of the three seek bars writes one entry of that array
 * through the shared change callback, which then repaints the swatch from the array. OK rebuilds
 * the colour from the array and the kept alpha and passes it to the listener.
 */
package com.brabetec.cigarette.screen.lock.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks a colour by hue, saturation and value, starting from a packed ARGB colour; OK hands the
 * colour shown to the listener, Cancel hands nothing.
 */
public class HSVColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Called only from the OK button, with the colour boxed; this class never passes null.
	 */
	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	/**
	 * Hue is in degrees, 0 to 360; saturation and value are fractions, 0 to 1.
	 */
	private final float[] hsv = new float[3];
	/**
	 * No bar edits alpha, so the result keeps the initial colour's alpha, e.g. 0x80 in gives 0x80
	 * out.
	 */
	private final int alpha;
	private final SeekBar hue, saturation, value;
	private final View swatch;

	public HSVColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		alpha = Color.alpha(initialColor);
		Color.colorToHSV(initialColor, hsv);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 16, 32, 16);
		swatch = new View(context);
		layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		// Bars hold whole steps: hue in degrees, the other two in percent, so a saturation of
		// 0.456 shows as round(45.6) = 46.
		hue = addSeekBar(layout, "Hue", 360, hsv[0]);
		saturation = addSeekBar(layout, "Saturation", 100, hsv[1] * 100);
		value = addSeekBar(layout, "Value", 100, hsv[2] * 100);
		// Painted here by hand because setting each bar's progress fired no callback.
		swatch.setBackgroundColor(getColor());
		setView(layout);

		setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.colorSelected(getColor());
			}
		});
		// With no listener, Cancel only dismisses and the colour is dropped.
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
	}

	private SeekBar addSeekBar(LinearLayout layout, String label, int max, float progress) {
		TextView text = new TextView(getContext());
		text.setText(label);
		layout.addView(text);
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(max);
		// The listener is attached after the progress is set, so hsv keeps the unrounded initial
		// values until a bar moves.
		bar.setProgress(Math.round(progress));
		bar.setOnSeekBarChangeListener(this);
		layout.addView(bar);
		return bar;
	}

	private int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Bars are told apart by identity; a bar that is none of the three changes nothing, yet
		// the swatch is still repainted.
		if (seekBar == hue) {
			hsv[0] = progress;
		} else if (seekBar == saturation) {
			// Percent back to a fraction, e.g. 50 becomes 0.5f.
			hsv[1] = progress / 100f;
		} else if (seekBar == value) {
			hsv[2] = progress / 100f;
		}
		swatch.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
