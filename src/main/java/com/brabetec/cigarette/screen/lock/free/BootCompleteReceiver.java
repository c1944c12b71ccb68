package com.brabetec.cigarette.screen.lock.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		// Mode 0 is MODE_PRIVATE; a missing key reads as false, so the service starts only after
		// it was explicitly enabled.
		boolean bServiceStatus = paramContext.getSharedPreferences(Constants.SETTING_PREFERENCE, 0).getBoolean(Constants.SETTING_LOCKSCREEN_SERVICE_STATUS, false);
		if (bServiceStatus) {
			// After boot nothing else starts the lock screen service, so the stored status decides
			// whether locking resumes.
			paramContext.startService(new Intent(paramContext, LockScreenService.class));
		}
	}

}
