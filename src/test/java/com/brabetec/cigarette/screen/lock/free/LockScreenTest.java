/*
 * Drives the service, the broadcast receivers and LockScreen under Robolectric. Broadcasts are
 * sent and the main looper is then idled before anything is checked. Preferences are set through
 * PreferenceData before an activity or service is built, since LockScreen reads them in onCreate
 * and the service reads them in onStartCommand. Static fields in the app are reset after each test
 * by hand.
 */
package com.brabetec.cigarette.screen.lock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;
import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {
	/**
	 * The one application shared by services, broadcasts and preferences within a test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void resetStatics() {
		// These statics are not preferences, so they are reset here to stop one test's preview or
		// bitmap from reaching the next.
		Constants.isPreview = false;
		MainActivity.bmap_BG = null;
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// sendBroadcast only queues delivery on the main looper; idling runs the receivers before
		// the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean serviceStatus() {
		// Defaults to false, so a status never written reads as not running.
		return app.getSharedPreferences(Constants.SETTING_PREFERENCE, 0).getBoolean(Constants.SETTING_LOCKSCREEN_SERVICE_STATUS, false);
	}

	private LockScreen lockScreen() {
		// Each call builds a new activity, so it reads the preferences as they stand at that
		// moment.
		return Robolectric.buildActivity(LockScreen.class).setup().get();
	}

	@Test
	public void serviceSendsScreenOffToTheLockScreenUntilItIsDestroyed() {
		// Relies on the lock flag being on by default; with it off the service would stop itself,
		// as in the next test.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
		assertTrue(serviceStatus());

		broadcast(Intent.ACTION_SCREEN_OFF);
		// The receiver is expected to store the screen state in its static field and start
		// LockScreen only on screen off.
		assertFalse(ScreenStateReceiver.wasScreenOn);
		assertEquals(LockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(ScreenStateReceiver.wasScreenOn);
		// Screen on starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		service.destroy();
		assertFalse(serviceStatus());
		// After destroy the receiver is gone, so screen off no longer starts the lock screen.
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void serviceStopsItselfWhenTheLockIsOff() {
		PreferenceData.setLockFlag(app, false);
		LockScreenService service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1).get();

		assertTrue(shadowOf(service).isStoppedBySelf());
		// stopSelf is reached before the status is written, so it stays false.
		assertFalse(serviceStatus());
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsTheLockScreenAndBringsTheServiceBackOnlyIfItRan() {
		// No running status has been recorded yet, so boot is expected to start only the lock
		// screen.
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());

		// Starting the service writes a status of true, and the next boot is expected to start the
		// service again.
		Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void chargerBroadcastsDecideTheChargingLine() {
		// The power broadcasts are expected to store the battery flag that LockScreen reads to
		// show or hide the charging line.
		broadcast(Intent.ACTION_POWER_CONNECTED);
		assertEquals(View.VISIBLE, lockScreen().findViewById(R.id.charging).getVisibility());

		broadcast(Intent.ACTION_POWER_DISCONNECTED);
		assertEquals(View.GONE, lockScreen().findViewById(R.id.charging).getVisibility());
	}

	@Test
	public void lockScreenShowsTheTimeAndDateInTheirColoursOverTheChosenBackground() throws Exception {
		PreferenceData.setTimeColor(app, Color.RED);
		PreferenceData.setDateColor(app, Color.BLUE);
		File picked = folder.newFile("picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 30 by 20 image, so the background's width shows that this file was the one
			// decoded.
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Relies on the BG flag defaulting to 0, so the path branch is taken.
		PreferenceData.setBackgroundPath(app, picked.getPath());

		LockScreen lock = lockScreen();
		TextView time = (TextView) lock.findViewById(R.id.time);
		assertFalse(time.getText().toString().isEmpty());
		assertEquals(Color.RED, time.getCurrentTextColor());
		assertEquals(Color.BLUE, ((TextView) lock.findViewById(R.id.date)).getCurrentTextColor());
		assertEquals(30, ((BitmapDrawable) lock.findViewById(R.id.lockLayout).getBackground()).getBitmap().getWidth());

		MainActivity.bmap_BG = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		PreferenceData.setBGFlag(app, 1);
		// With flag 1 the layout wraps the very bitmap held in the static field.
		assertSame(MainActivity.bmap_BG, ((BitmapDrawable) lockScreen().findViewById(R.id.lockLayout).getBackground()).getBitmap());
	}

	@Test
	public void cigaretteUnlocksWithTheSoundOnlyWhenSoundIsOnAndEndsAPreview() {
		final List<ShadowMediaPlayer> players = new ArrayList<>();
		// Gives every source media info so MediaPlayer.create succeeds under the shadow rather
		// than returning null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Records each player's shadow so the test can check what was played and its state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		Constants.isPreview = true;
		LockScreen preview = lockScreen();
		// A preview leaves FLAG_SHOW_WHEN_LOCKED unset.
		assertEquals(0, preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		preview.findViewById(R.id.cigarette).performClick();
		assertTrue(preview.isFinishing());
		// Relies on sound being on by default.
		assertEquals(R.raw.unlock, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// The tap clears the preview flag, so the next lock screen is a real lock.
		assertFalse(Constants.isPreview);

		PreferenceData.setSoundFlag(app, false);
		players.clear();
		LockScreen lock = lockScreen();
		// Not a preview, so the window is shown over the keyguard.
		assertTrue((lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
		lock.findViewById(R.id.cigarette).performClick();
		assertTrue(lock.isFinishing());
		// With sound off, no player is ever created.
		assertTrue(players.isEmpty());
	}
}
