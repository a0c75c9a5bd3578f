/*
 * Runs a lock screen that shows over the system keyguard and dismisses it. onCreate fetches a
 * cropped wallpaper, builds a root view holding a page carousel, a pattern view and a numeric pad,
 * and hands that view to a shared floating view that is then locked over the screen. Which
 * carousel pages appear, the sound and vibration options and a saved count of failed attempts all
 * come from the shared preferences helper. A drawn pattern is hashed with MD5 and compared with
 * the stored hash; a match gives the optional feedback, clears the failure count, unlocks the
 * floating view and finishes. Once failures pass a set limit the numeric pad appears as a second
 * way to unlock, and battery broadcasts feed level and temperature to the second carousel page
 * when that page exists.
 */
package com.zalletia.lockscreen.ui;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.LockViewPager;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.LockScreenFloatView;
import com.zalletia.lockscreen.view.LocusPassWordView;
import com.zalletia.lockscreen.view.lock.LockViewFive;
import com.zalletia.lockscreen.view.lock.LockViewFour;
import com.zalletia.lockscreen.view.lock.LockViewOne;
import com.zalletia.lockscreen.view.lock.LockViewSix;
import com.zalletia.lockscreen.view.lock.LockViewThree;
import com.zalletia.lockscreen.view.lock.LockViewTwo;
import com.zalletia.lockscreen.view.lock.NumberPasswordView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LockScreenActivity extends FragmentActivity {

    private final static String TAG = LockScreenActivity.class.getSimpleName();

    private LocusPassWordView mLpView;
    private NumberPasswordView mNumberPasswordView;

    private ViewPager mViewPager;

    /**
     * Which of the six carousel pages to show, read in setUpData; setUpViewPager adds only the
     * pages whose flag is true.
     */
    private boolean isCheckOne = false;
    private boolean isCheckTwo = false;
    private boolean isCheckThree = false;
    private boolean isCheckFour = false;
    private boolean isCheckFive = false;
    private boolean isCheckSix = false;
    /**
     * 主题壁纸
     */
    private Bitmap mWallPaper;
    /**
     * 解锁数字错误次数
     */
    private int mErrorCount = 0;

    /**
     * Singleton fetched in onCreate before setUpLockScreen and setUpSound, which both read from
     * it.
     */
    private SharedPreferencesHelper mSharedPreferencesHelper;
    /**
     * 解锁屏幕时播放的音频
     */
    private SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; it can only be played after the load listener sets
     * mSoundLoaded.
     */
    private int soundId;

    private FrameLayout mFlWallpaper;
    private FrameLayout mFlPassword;

    /**
     * 检查系统是否打开解锁音频
     */
    private boolean isPlaySound;
    /**
     * SoundPool初始化完成
     */
    private boolean mSoundLoaded;

    /**
     * Set only when page two is enabled and null otherwise, so the battery receiver checks it
     * before forwarding data.
     */
    private LockViewTwo mLockViewTwo;

    /**
     * Shared float view that covers the screen; this activity gives it the root view, locks it,
     * and unlocks it after a correct pattern or numeric code.
     */
    private LockScreenFloatView mLockScreenFloatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreate --> ");
        super.onCreate(savedInstanceState);
        // These flags let the window show over a secure keyguard and dismiss a non-secure one, so
        // this lock screen is seen as soon as the screen turns on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock);
        FileHelper.saveLog("LockScreenActivity --> onCreate! \n");
        // The wallpaper is fetched and cropped once here and cached in mWallPaper, so
        // setUpWallPaper reuses it instead of cropping again.
        mWallPaper = getWallPaper();
        if (mWallPaper != null) findViewById(R.id.fl_bg).setBackgroundDrawable(new BitmapDrawable(mWallPaper));
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        mLockScreenFloatView = LockScreenFloatView.getInstance(this);
        // Lock setup runs before the battery receiver is registered: ACTION_BATTERY_CHANGED is a
        // sticky broadcast delivered at once on registration, and mLockViewTwo must exist by then
        // to get that first update.
        setUpLockScreen();
        setUpSound();
        registerTemperatureReceiver();
    }

    private void setUpLockScreen(){
        // Order matters: setUpLockView fills the view fields every later step uses, and setUpData
        // must load the page flags and failure count before setUpViewPager and checkNumberPsd read
        // them.
        View rootView = setUpLockView();
        setUpData();
        setUpViewPager();
        setUpLocker();
        // The float view is given its content before lock() is called.
        mLockScreenFloatView.setLockView(rootView);
        mLockScreenFloatView.lock();
        setUpWallPaper();
        // Runs at start so that a saved failure count still over the limit opens the numeric pad
        // right away.
        checkNumberPsd();
    }

    /**
     * 设置锁屏视图根视图
     */
    private View setUpLockView(){
        // Inflated with no parent because the float view shows it, not this activity's own content
        // view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_lock_screen, null, false);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mLpView = rootView.findViewById(R.id.lp_view);
        mFlWallpaper = rootView.findViewById(R.id.fl_wallpaper);
        mFlPassword = rootView.findViewById(R.id.fl_psd);
        mNumberPasswordView = rootView.findViewById(R.id.number_psd);
        return rootView;
    }

    /**
     * 检查系统是否启用了解锁音频
     */
    private void setUpSound() {
        // Off by default; when off, no SoundPool is created and playSound does nothing.
        isPlaySound = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN_AUDIO, false);
        if (isPlaySound) {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(this, R.raw.unlock, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Loading is asynchronous; until this flag is set, playSound skips playback
                    // instead of playing a sample that isn't ready.
                    mSoundLoaded = true;
                }
            });
        }
    }

    /**
     * 播放解锁音频
     */
    private void playSound() {
        if (isPlaySound && mSoundLoaded) {
            // Plays once (loop 0) at normal rate, with full left volume and half right volume.
            if (soundPool != null)
                soundPool.play(soundId, 1, 0.5f, 1, 0, 1);
        }
    }

    /**
     * 解锁震动
     */
    private void vibrate() {
        // Read on each unlock rather than cached, so the current setting is used.
        boolean isVibrator = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN_VIBRATION, false);
        if (isVibrator) {
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                // Vibrates for 500 milliseconds.
                vibrator.vibrate(500);
        }
    }

    /**
     * 注册温度改变接收者
     */
    private void registerTemperatureReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryChangedReceiver, intentFilter);
    }

    /**
     * Forwards charge level, scale and whole-degree temperature to page two; no other page gets
     * battery data.
     */
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // A missing scale falls back to 100, so level/scale still reads as a fraction
                    // of 100.
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius; integer division drops
                    // the fraction, so 365 becomes 36.
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                    if (mLockViewTwo != null) mLockViewTwo.updateTemperatureData(level, scale, temperature);
                }
            }
        }
    };

    /**
     * 设置数据
     */
    private void setUpData() {
        // Pages one and two default to shown; the other pages use the helper's getBoolean without
        // an explicit default.
        isCheckOne = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_ONE, true);
        isCheckTwo = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_TWO, true);
        isCheckThree = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_THREE);
        isCheckFour = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FOUR);
        isCheckFive = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FIVE);
        isCheckSix = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_SIX);
        // The failure count is saved, so it survives the activity being finished and created
        // again.
        mErrorCount = mSharedPreferencesHelper.getInt(AppSpContact.PASSWORD_LOCK_COUNT, 0);
    }

    /**
     * 设置ViewPager数据和显示界面
     */
    private void setUpViewPager(){
        // Pages are added in a fixed order, one to six, skipping disabled ones; if all are
        // disabled the pager gets an empty list.
        ArrayList<View> viewList = new ArrayList<>();
        if (isCheckOne) {
            viewList.add(new LockViewOne(this));
        }
        if (isCheckTwo){
            mLockViewTwo = new LockViewTwo(this);
            viewList.add(mLockViewTwo);
        }
        if (isCheckThree){
            viewList.add(new LockViewThree(this));
        }
        if (isCheckFour){
            viewList.add(new LockViewFour(this));
        }
        if (isCheckFive){
            viewList.add(new LockViewFive(this));
        }
        if (isCheckSix){
            viewList.add(new LockViewSix(this));
        }
        mViewPager.setAdapter(new LockViewPager(viewList));
    }

    /**
     * 设置锁屏解锁视图
     */
    private void setUpLocker(){
        mLpView.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                LogUtil.d(TAG, "onComplete --> ");
                // The stored value is an MD5 hash, so the drawn pattern string is hashed the same
                // way before comparing; an empty pattern never matches.
                String entryPass = SharedPreferencesHelper.getInstance().getString(AppSpContact.ENCRYPTION_PASSWORD);
                if (StringHelper.notEmpty(password) && MD5EncodeHelper.MD5Encode(password).equals(entryPass)) {
                    playSound();
                    vibrate();
                    // Both the in-memory and the saved count are reset, so the numeric pad is not
                    // forced on the next lock.
                    mErrorCount = 0;
                    mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LOCK_COUNT, 0);
                    // Unlocks the float view before finish; onDestroy then sets IS_LOCK back to
                    // false.
                    mLockScreenFloatView.unlock();
                    FileHelper.saveLog("LockScreenActivity --> setOnCompleteListener unlock! \n");
                    finish();
                } else {
                    mLpView.markError(1000);
                    // Each wrong pattern raises and saves the count, and checkNumberPsd shows the
                    // pad once the count reaches ERROR_PASSWORD_COUNT plus one.
                    mErrorCount++;
                    mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LOCK_COUNT, mErrorCount);
                    checkNumberPsd();
                }
            }
        });
        // The numeric pad checks the code itself; this listener only reacts to its result.
        mNumberPasswordView.setOnPasswordVerifyListener(new NumberPasswordView.OnPasswordVerifyListener() {
            @Override
            public void onSuccess() {
                // Success hides the pad, clears the saved failure count and unlocks like a correct
                // pattern, but with no sound or vibration.
                updateNumberPassword(false);
                mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LOCK_COUNT, 0);
                if (mLockScreenFloatView != null) mLockScreenFloatView.unlock();
                finish();
            }

            @Override
            public void onCancel() {
                // Cancel only hides the pad; the failure count stays, so the next wrong pattern
                // shows the pad again.
                updateNumberPassword(false);
            }
        });
    }

    /**
     * Shows the pad only when a pattern hash is stored and failures are strictly above
     * ERROR_PASSWORD_COUNT, so at exactly that count the pad stays hidden; this method never hides
     * the pad.
     */
    private void checkNumberPsd() {
        String psd = mSharedPreferencesHelper.getString(AppSpContact.ENCRYPTION_PASSWORD);
        if (StringHelper.notEmpty(psd)) {
            if (mErrorCount > AppSpContact.ERROR_PASSWORD_COUNT) {
                updateNumberPassword(true);
            }
        }
    }

    private void updateNumberPassword(boolean isShow) {
        // Returns early if called before setUpLockView has bound the views.
        if (mFlPassword == null) {
            return;
        }
        // The pad and its container are toggled together so neither is left visible on its own.
        if (isShow) {
            mNumberPasswordView.setVisibility(View.VISIBLE);
            mFlPassword.setVisibility(View.VISIBLE);
        } else {
            mNumberPasswordView.setVisibility(View.GONE);
            mFlPassword.setVisibility(View.GONE);
        }
    }

    /**
     * 设置锁屏壁纸
     */
    private void setUpWallPaper(){
        // Normally already set in onCreate; fetched again only if that attempt returned null.
        if (mWallPaper == null) {
            mWallPaper = getWallPaper();
        }
        mFlWallpaper.setBackgroundDrawable(new BitmapDrawable(mWallPaper));
    }

    /**
     * 获取当前壁纸
     */
    private Bitmap getWallPaper() {
        // 第一步： 通过WallpaperManager对象实例获取当前壁纸。
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // 第二步： 以Drawable的形式来获取当前壁纸。
        Drawable wallpaperDrawable = wallpaperManager.getDrawable();
        // 第三步，将取得的当前壁纸绘制成Bitmap对象。
        Bitmap bm = ((BitmapDrawable) wallpaperDrawable).getBitmap();
        // 取得屏幕的宽度
        int screen_width = Utils.getScreenWidth(LockScreenActivity.this);
        // 取得屏幕的高度
        int screen_height = Utils.getScreenHeight(LockScreenActivity.this);
        // 需要裁剪壁纸的话（壁纸宽度大于屏幕）
        Bitmap pbm;
        if (bm.getWidth() > screen_width) {
            // Keeps the rightmost strip one screen wide: for a 2160-pixel-wide wallpaper on a
            // 1080-pixel screen, offsetX is 1080 and columns 1080 to 2159 are kept.
            int offsetX = bm.getWidth() - screen_width; // 裁剪后X轴起始位置，也就是说屏幕宽度的最大值即为图片X轴最大值

            // Clamping the height keeps the crop rectangle inside the bitmap, because
            // Bitmap.createBitmap throws if the region goes past the source's edges.
            if (screen_height >= bm.getHeight()) // 若屏幕高度大于等于壁纸高度，则裁剪高度取壁纸高度
                screen_height = bm.getHeight();

            pbm = Bitmap.createBitmap(bm, offsetX, 0, screen_width, screen_height);
        } else

        {
            // 壁纸不大于屏幕，按照原图输出
            pbm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight());
        }

        return pbm;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate and frees the loaded sample; IS_LOCK is set to
        // false however the activity ends.
        unregisterReceiver(batteryChangedReceiver);
        if (soundPool != null) soundPool.release();
        SharedPreferencesHelper.getInstance().putBoolean(AppSpContact.IS_LOCK, false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports each resume and pause to the Umeng analytics SDK so it can track sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
