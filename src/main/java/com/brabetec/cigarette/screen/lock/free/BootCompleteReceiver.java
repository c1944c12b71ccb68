package com.brabetec.cigarette.screen.lock.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing key reads as false, so the service starts only after it was explicitly enabled.
		boolean bServiceStatus = context.getSharedPreferences(Constants.SETTING_PREFERENCE, Context.MODE_PRIVATE).getBoolean(Constants.SETTING_LOCKSCREEN_SERVICE_STATUS, false);
		if (bServiceStatus) {
			// After boot nothing else starts the lock screen service, so the stored status decides
			// whether locking resumes.
			context.startService(new Intent(context, LockScreenService.class));
		}
	}

}
