/*
 * Receives broadcasts and only writes two debug log lines, the second with the intent's action; it
 * changes no state and starts nothing.
 */
package com.zalletia.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalletia.lockscreen.log.LogUtil;

public class ShutDownReceiver extends BroadcastReceiver {
	private static final String TAG = ShutDownReceiver.class.getSimpleName();

	private static final String ACTION_SHUTDOWN = "android.intent.action.ACTION_SHUTDOWN";

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d(TAG, "onReceive --> ");
		LogUtil.d(TAG, "onReceive --> action = "+intent.getAction());
	}
	
}
