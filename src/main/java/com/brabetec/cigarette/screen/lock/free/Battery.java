package com.brabetec.cigarette.screen.lock.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;

/**
 * Records charger state from power connect and disconnect broadcasts; any other action leaves the
 * stored flag unchanged.
 */
public class Battery extends BroadcastReceiver {
	SharedPreferences preferences;
	String Level;

	@Override
	public void onReceive(Context context, Intent intent) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		Level = intent.getAction();
		// A null action would throw here, since equals is called on the action string.
		if (Level.equals(Intent.ACTION_POWER_CONNECTED)) {

			PreferenceData.setBattery(context, true);
		}
		if (Level.equals(Intent.ACTION_POWER_DISCONNECTED)) {

			PreferenceData.setBattery(context, false);
		}
	}

}
