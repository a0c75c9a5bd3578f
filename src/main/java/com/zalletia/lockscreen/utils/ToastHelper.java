package com.zalletia.lockscreen.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast.makeText needs a Looper thread, so call these from the main thread.
 */
public class ToastHelper {
	/**
	 * 短信息提示
	 * @param context
	 * @param text
	 */
	public static void showShortToast(Context context, String text) {
		showToast(context, text, true);
	}
	
	/**
	 * 短信息提示
	 * @param context
	 * @param resId
	 */
	public static void showShortToast(Context context, int resId) {
		showToast(context, resId, true);
	}
	
	/**
	 * 信息提示
	 * @param context
	 * @param text
	 * @param isShort
	 */
	public static void showToast(Context context, String text, boolean isShort) {
		if(isShort) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 信息提示
	 * @param context
	 * @param resId
	 * @param isShort
	 */
	public static void showToast(Context context, int resId, boolean isShort) {
		// resId must name a string resource; Toast resolves it itself.
		if(isShort) {
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
		}
	}
}
