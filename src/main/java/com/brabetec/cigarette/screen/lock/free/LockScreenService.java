/*
 * On each start command it checks the saved lock flag and stops itself if the flag is off;
 * otherwise it registers one receiver for screen on and off and writes a running status of true to
 * shared preferences. Destruction unregisters the receiver and writes false.
 */
package com.brabetec.cigarette.screen.lock.free;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;
import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;

/**
 * Keeps a ScreenStateReceiver registered while the lock is on, since screen on and off reach only
 * receivers registered at run time, and records its status for BootCompleteReceiver.
 */
public class LockScreenService extends Service {
	private ScreenStateReceiver mReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Not sticky, so the system does not bring a stopped service back while the lock is off.
		if (!PreferenceData.getLockFlag(getApplicationContext())) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Repeat start commands reach the same instance; the null check keeps the receiver from
		// being registered twice.
		if (mReceiver == null) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			mReceiver = new ScreenStateReceiver();
			registerReceiver(mReceiver, filter);
		}
		setServiceStatus(true);
		// Sticky, so the system recreates the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			// Cleared so a later onDestroy cannot unregister the same receiver twice.
			mReceiver = null;
		}
		setServiceStatus(false);
		super.onDestroy();
	}

	private void setServiceStatus(boolean running) {
		// commit writes synchronously, so a read straight after sees the new status.
		getSharedPreferences(Constants.SETTING_PREFERENCE, Context.MODE_PRIVATE).edit().putBoolean(Constants.SETTING_LOCKSCREEN_SERVICE_STATUS, running).commit();
	}
}
