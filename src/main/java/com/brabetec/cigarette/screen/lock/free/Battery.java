/*
 * Mirrors external power state into PreferenceData: a power-connected broadcast stores true
 * through setBattery, a power-disconnected one stores false, and any other action leaves the
 * stored value as it was.
 */
package com.brabetec.cigarette.screen.lock.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;

public class Battery extends BroadcastReceiver {
	String action;

	@Override
	public void onReceive(Context context, Intent intent) {
		action = intent.getAction();
		if (action.equals(Intent.ACTION_POWER_CONNECTED)) {

			PreferenceData.setBattery(context, true);
		}
		if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {

			PreferenceData.setBattery(context, false);
		}
	}

}
