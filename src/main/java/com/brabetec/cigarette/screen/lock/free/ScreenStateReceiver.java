/*
 * Opens the LockScreen activity when the screen turns off or the boot broadcast arrives, and
 * records the latest screen state in the static wasScreenOn flag, which other classes can read.
 */
package com.brabetec.cigarette.screen.lock.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

			wasScreenOn = false;
			Intent lockIntent = new Intent(context, LockScreen.class);
			// A receiver context has no activity task, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

			wasScreenOn = true;
			Intent lockIntent = new Intent(context, LockScreen.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

			Intent lockIntent = new Intent(context, LockScreen.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);
		}

	}
}
