/*
 * A process-wide singleton that shows a supplied view as a full-screen overlay window above other
 * apps. setLockView must run before lock. lock adds the view through WindowManager, records
 * IS_LOCK as true in shared preferences and appends a log line, and unlock removes the view and
 * records false. The isLocked flag keeps the view from being added or removed twice, and the
 * synchronized methods serialize these calls.
 */
package com.zalletia.lockscreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

@SuppressLint("StaticFieldLeak")
public class LockScreenFloatView {
    private static final String TAG = LockScreenFloatView.class.getSimpleName();

    private Context mContext;
    private WindowManager mWindowManager;
    /**
     * Holds the context from the first getInstance call for the life of the process; later
     * contexts are ignored.
     */
    private static LockScreenFloatView mLockLayer;
    private WindowManager.LayoutParams mLockViewLayoutParams;
    private View mLockView;
    private boolean isLocked;

    public static synchronized LockScreenFloatView getInstance(Context context) {
        if (mLockLayer == null) {
            mLockLayer = new LockScreenFloatView(context);
        }

        return mLockLayer;
    }

    private LockScreenFloatView(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * 初始化锁屏窗口
     */
    private void init() {
        LogUtil.d(TAG, "init --> ");
        isLocked = false;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mLockViewLayoutParams = new WindowManager.LayoutParams();
        mLockViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLockViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The overlay window type appears from API 26 onward and needs the draw-over-apps
        // permission.
        mLockViewLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mLockViewLayoutParams.x = 0;
        mLockViewLayoutParams.y = 0;
        mLockViewLayoutParams.format = PixelFormat.RGBA_8888;
        // No not-focusable or not-touchable flag is set, so the full-screen window takes input
        // instead of the apps beneath it.
        mLockViewLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
    }

    /**
     * 加载锁屏窗口
     */
    public synchronized void lock() {
        LogUtil.d(TAG, "lock --> ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the overlay permission, lock silently does nothing and the state is left
            // unchanged.
            if (Settings.canDrawOverlays(mContext)) {
                // A null view or an existing lock makes this a no-op, so repeated calls never add
                // the view twice.
                if (mLockView != null && !isLocked) {
                    mWindowManager.addView(mLockView, mLockViewLayoutParams);
                    SharedPreferencesHelper.getInstance().putBoolean(AppSpContact.IS_LOCK, true);
                    isLocked = true;
                    String content = "LockScreenFloatView --> lock! " + "\n";

                    FileHelper.saveLog(content);
                }
            }
        } else {
            if (mLockView != null && !isLocked) {
                mWindowManager.addView(mLockView, mLockViewLayoutParams);
                SharedPreferencesHelper.getInstance().putBoolean(AppSpContact.IS_LOCK, true);
                isLocked = true;
                String content = "LockScreenFloatView --> lock! " + "\n";

                FileHelper.saveLog(content);
            }
        }
    }

    /**
     * 卸载锁屏窗口
     */
    public synchronized void unlock() {
        LogUtil.d(TAG, "unlock --> ");
        // Guarded by isLocked, so calling unlock while unlocked does nothing.
        if (mWindowManager != null && isLocked) {
            mWindowManager.removeView(mLockView);
            SharedPreferencesHelper.getInstance().putBoolean(AppSpContact.IS_LOCK, false);
            isLocked = false;
            String content = "LockScreenFloatView --> unlock! " + "\n";

            FileHelper.saveLog(content);
        }
    }

    /**
     * Takes effect at the next lock; lock does nothing while this is null.
     */
    public synchronized void setLockView(View lockView) {
        mLockView = lockView;
    }
}
