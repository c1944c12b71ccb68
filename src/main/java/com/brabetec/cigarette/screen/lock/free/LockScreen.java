package com.brabetec.cigarette.screen.lock.free;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;
import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;

/**
 * The lock screen: time and date in the chosen colours over the chosen background, a charging
 * line while charging, and a cigarette that unlocks on tap.
 */
public class LockScreen extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, which Android enforces by throwing.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Only a real lock is shown over the keyguard; a preview opened from the settings is not.
		if (!Constants.isPreview) {
			// FLAG_SHOW_WHEN_LOCKED is set only for a real lock; a settings preview is not drawn
			// over the keyguard.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
		setContentView(R.layout.lock_screen);

		((TextView) findViewById(R.id.time)).setTextColor(PreferenceData.getTimeColor(this));
		((TextView) findViewById(R.id.date)).setTextColor(PreferenceData.getDateColor(this));
		findViewById(R.id.charging).setVisibility(PreferenceData.getBattery(this) ? View.VISIBLE : View.GONE);

		// BG flag 1 is the camera's bitmap, 0 the picked image's path; otherwise the layout's own.
		int bgFlag = PreferenceData.getBGFlag(this);
		String path = PreferenceData.getBackgroundPath(this);
		Drawable background = null;
		// The camera bitmap lives only in a static field, so after the process restarts it is null
		// and the layout's own background stays even with flag 1.
		if (bgFlag == 1 && MainActivity.bmap_BG != null) {
			background = new BitmapDrawable(getResources(), MainActivity.bmap_BG);
		} else if (bgFlag == 0 && !path.isEmpty()) {
			// This gives null when the file cannot be decoded, and the layout's own background is
			// then kept.
			background = Drawable.createFromPath(path);
		}
		if (background != null) {
			findViewById(R.id.lockLayout).setBackground(background);
		}

		findViewById(R.id.cigarette).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (PreferenceData.getSoundFlag(this)) {
			MediaPlayer player = MediaPlayer.create(this, R.raw.unlock);
			// If create fails, the unlock goes ahead without sound.
			if (player != null) {
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						// The player outlives the finished activity, so it is released only once
						// playback ends.
						mp.release();
					}
				});
				player.start();
			}
		}
		// Clearing the flag makes the next lock screen, opened by the receiver, a real one.
		Constants.isPreview = false;
		finish();
	}
}
