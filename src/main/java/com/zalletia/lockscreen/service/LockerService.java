/*
 * Runs as a foreground service that replaces the system keyguard with the app's own lock screen.
 * onCreate disables the keyguard, registers a screen-state receiver and a call-state listener, and
 * may show LockScreenActivity at once if the screen is already off. After that, each screen-off
 * broadcast shows it again when locking is enabled, a password is stored and no call is ringing or
 * active. The receiver and the call listener share the isCallPhone flag. Each start command puts
 * the service in the foreground, and onDestroy tears down the registrations and immediately starts
 * the service again.
 */
package com.zalletia.lockscreen.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.LockScreenActivity;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.LockScreenFloatView;

public class LockerService extends Service {
    private static final String TAG = LockerService.class.getSimpleName();
    private KeyguardManager mKeyguardManager;
    private KeyguardManager.KeyguardLock mKeyguardLock;
    /**
     * True while the call-state listener last saw ringing or off-hook and false after idle; both
     * lock-screen paths refuse to start the activity while it is true.
     */
    private boolean isCallPhone;
    private StateListener mPhoneStateListener;
    /**
     * Set to this service in onCreate; onDestroy does not clear it.
     */
    public static Context sContext;

    /**
     * An intent carrying isStop=true removes the foreground notification; otherwise the optional
     * notification is shown only if its preference is stored as true, since a missing value counts
     * as off here. Either way createStartForeground runs next, so the service is in the foreground
     * again after every start command, including the isStop one. A null intent takes the else
     * branch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("isStop", false)) {
            stopServiceNotification();
        } else {
            boolean isNotificationOn = SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_OPEN_SCREEN_NOTIFICATION, false);
            if (isNotificationOn) {
                setServiceNotification();
            }
        }
        createStartForeground();
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * Posts the fixed running notification under id 1 and makes the service foreground; on Android
     * O and later a notification needs a channel, so one is created first.
     */
    private void createStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is "1" followed by the current time in milliseconds, so each call
            // creates a new channel: at 5000 ms the id is "15000". Clearing the sound keeps this
            // high-importance channel silent.
            String CHANNEL_ONE_ID = "1" + System.currentTimeMillis();
            String CHANNEL_ONE_NAME = "channel_name";
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            Intent nfIntent = new Intent(this, HomeActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), 0, nfIntent, 0);
            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ONE_ID);
            builder.setContentText("正在运行");
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentIntent(pendingIntent);
            builder.setChannelId(CHANNEL_ONE_ID);
            Notification notification = builder.build();
            startForeground(1, notification);
        } else {
            // Before O there are no channels, so the notification is built directly from the
            // application context; tapping it opens HomeActivity in both branches.
            Intent nfIntent = new Intent(this, HomeActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), 0, nfIntent, 0);
            Notification notification = new Notification.Builder(getApplication())
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("启动前台服务")
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在运行")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    // 构建并返回Notification对象
                    .build();
            startForeground(1, notification);
        }
    }

    /**
     * 设置后台运行的标志
     */
    private void setServiceNotification() {
        // Shows the optional notification with its own title and text under id 1235, separate from
        // the id 1 used by createStartForeground; on O and later it likewise creates a new silent
        // high-importance channel named by the current time on each call.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = "1" + System.currentTimeMillis();
            String channel_name = "channel_name";
            int channel_importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, channel_name, channel_importance);
            notificationChannel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(this, channel_id)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(getResources().getString(R.string.notification_ticker))
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(getString(R.string.notification_text))
                    .setContentIntent(pendingIntent)
                    .setChannelId(channel_id);
        } else {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(getResources().getString(R.string.notification_ticker))
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(getString(R.string.notification_text))
                    .setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();
        startForeground(1235, notification);
    }

    /**
     * 去取消通知
     */
    private void stopServiceNotification() {
        // stopForeground(true) takes the service out of the foreground and removes its
        // notification; any exception is printed and swallowed so that callers such as onDestroy
        // carry on.
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives screen on, screen off and user-present broadcasts, but only screen off can start
     * the lock screen; the other two are just logged.
     */
    private BroadcastReceiver lockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "onReceive --> ");
            LogUtil.d(TAG, "onReceive --> action = " + intent.getAction());
            // The helper is initialized with the application context before any of the reads
            // below, so the receiver does not depend on earlier setup.
            SharedPreferencesHelper.getInstance().init(context.getApplicationContext());
            // Locking counts as enabled when the preference is absent, while an empty or missing
            // password disables the lock screen whatever that setting says.
            boolean isOnLock = SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_OPEN_SCREEN, true);
            SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_LOCK, false);
            String password = SharedPreferencesHelper.getInstance().getString(AppSpContact.ENCRYPTION_PASSWORD);
            LogUtil.d(TAG, "onReceive --> isOnLock = " + isOnLock);
            LogUtil.d(TAG, "onReceive --> password set = " + StringHelper.notEmpty(password));
            String info = "onReceive --> action = " + intent.getAction() + "\n" +
                    "onReceive --> isOnLock = " + isOnLock + "\n";
            // The action and lock setting are appended to the log file on every broadcast, not
            // only on screen off.
            FileHelper.saveLog(info);
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (isOnLock && StringHelper.notEmpty(password) && !isCallPhone) {
                    LogUtil.e(TAG, "--> start activity");
                    Intent screenActivity = new Intent(context, LockScreenActivity.class);
                    // A receiver's context is not an activity, so the new-task flag is needed to
                    // start an activity from it.
                    screenActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(screenActivity);
                }
                if (!isOnLock && !isCallPhone) {
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        LogUtil.e(TAG, "--> onCreate");
        // The keyguard stays disabled for the life of this service; onDestroy re-enables it.
        mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        mKeyguardLock = mKeyguardManager.newKeyguardLock("FixLock");
        mKeyguardLock.disableKeyguard();
        LockScreenFloatView.getInstance(this);
        String info = "LockerService --> onCreate! 服务被创建了\n";
        FileHelper.saveLog(info);
        // Registration comes before onLockScreen so later screen-off events are caught, while
        // onLockScreen covers a screen that is already off when the service starts.
        registerLockReceiver();
        registerPhoneStateListener();
        onLockScreen();
        // Unlike onStartCommand, a missing notification preference counts as on here.
        boolean isNotificationOn = SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_OPEN_SCREEN_NOTIFICATION, true);
        if (isNotificationOn) {
            setServiceNotification();
        }
    }

    /**
     * Shows the lock screen at service start only if the screen is already off, locking is
     * enabled, a password is set, no call is in progress and the IS_LOCK preference is false; with
     * the screen on, locking waits for the next screen-off broadcast.
     */
    private void onLockScreen() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        SharedPreferencesHelper.getInstance().init(getApplicationContext());
        boolean isOnLock = SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_OPEN_SCREEN, true);
        boolean isLock = SharedPreferencesHelper.getInstance().getBoolean(AppSpContact.IS_LOCK, false);
        String password = SharedPreferencesHelper.getInstance().getString(AppSpContact.ENCRYPTION_PASSWORD);
        if (isOnLock && StringHelper.notEmpty(password) && !isCallPhone && !isLock && !isScreenOn) {
            LogUtil.e(TAG, "--> start activity");
            Intent screenActivity = new Intent(getApplicationContext(), LockScreenActivity.class);
            screenActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(screenActivity);
        }
    }

    /**
     * 注册锁屏监听
     */
    private void registerLockReceiver() {
        // Screen on and screen off broadcasts reach only receivers registered at runtime, which is
        // why the service registers this one itself.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(lockScreenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "--> onDestroy");
        // The receiver and call-state listener are removed and the keyguard re-enabled before the
        // restart below, so the next onCreate registers and disables them again.
        unregisterReceiver(lockScreenReceiver);
        ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
        mKeyguardLock = null;
        stopServiceNotification();
        super.onDestroy();
        // The service restarts itself after teardown; on O and later startForegroundService
        // requires a later startForeground call, which the next onStartCommand makes through
        // createStartForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), LockerService.class));
        } else {
            startService(new Intent(getApplicationContext(), LockerService.class));
        }
    }

    /**
     * 注册监听电话
     */
    private void registerPhoneStateListener() {
        mPhoneStateListener = new StateListener();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Maps call states onto isCallPhone: ringing and off-hook set it, idle clears it, and any
     * other value leaves it unchanged.
     */
    private class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    isCallPhone = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isCallPhone = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    isCallPhone = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returning null means the service cannot be bound and runs only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
