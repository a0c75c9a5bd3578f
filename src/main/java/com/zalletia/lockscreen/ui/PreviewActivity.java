/*
 * Shows a full-screen preview of the lock screen: the current system wallpaper as background, a
 * touch-disabled pattern view, and a pager with one page per time component switched on in shared
 * preferences. onCreate reads the switches first, then builds the pager from them, sets the
 * wallpaper, and finally registers a battery receiver. That receiver feeds battery level and
 * temperature to the second component's view when that view is present. Tapping the wallpaper area
 * closes the preview, and onDestroy releases the receiver and the view bindings.
 */
package com.zalletia.lockscreen.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.LockViewPager;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.LocusPassWordView;
import com.zalletia.lockscreen.view.lock.LockViewFive;
import com.zalletia.lockscreen.view.lock.LockViewFour;
import com.zalletia.lockscreen.view.lock.LockViewOne;
import com.zalletia.lockscreen.view.lock.LockViewSix;
import com.zalletia.lockscreen.view.lock.LockViewThree;
import com.zalletia.lockscreen.view.lock.LockViewTwo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 预览时间组件的预览界面
 */
public class PreviewActivity extends Activity {
    @BindView(R.id.ll_wallpaper)
    LinearLayout mLlWallpaper;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.lp_view)
    LocusPassWordView mLpView;


    private SharedPreferencesHelper mSharedPreferencesHelper;
    /**
     * Cropped copy of the wallpaper used as the background; it is recycled before being replaced
     * so the old pixels are freed.
     */
    private Bitmap mWallPaper;

    //屏保开关
    private boolean isCheckOne = false;
    private boolean isCheckTwo = false;
    private boolean isCheckThree = false;
    private boolean isCheckFour = false;
    private boolean isCheckFive = false;
    private boolean isCheckSix = false;
    /**
     * Forwards battery level, scale and temperature to the second time component view, and ignores
     * null intents and any other action.
     */
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
                return;

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so integer division gives whole
            // degrees; for example, 315 becomes 31.
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // mLockViewTwo is only created when its switch is on, so with that page hidden the
            // update is skipped.
            if (mLockViewTwo != null)
                mLockViewTwo.updateTemperatureData(level, total, temp);

        }
    };

    private LockViewTwo mLockViewTwo;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        unbinder=ButterKnife.bind(this);

        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();

        // Order matters: the switches must be read before the pager is built from them. The
        // receiver is registered last so that mLockViewTwo already exists when the sticky battery
        // intent is delivered on registration.
        setUpData();
        setUpViewComponent();
        setWallPaper();
        registerTemperatureReceiver();
    }

    private void setWallPaper() {
        //销毁原有的图片，再重新获取
        if (mWallPaper != null && !mWallPaper.isRecycled()) {
            mWallPaper.recycle();
        }
        // The close-on-tap listener below is only attached when a bitmap was obtained.
        mWallPaper = getWallPaper();
        if (mWallPaper != null) {
            mLlWallpaper.setBackgroundDrawable(new BitmapDrawable(mWallPaper));

            //关闭预览界面
            mLlWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewActivity.this.finish();
                }
            });
        }
    }

    /**
     * 开始设置数据
     */
    private void setUpData() {
        // The first two components default to shown when no value is saved; the other four use the
        // helper's single-argument getBoolean.
        isCheckOne = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_ONE, true);
        isCheckTwo = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_TWO, true);
        isCheckThree = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_THREE);
        isCheckFour = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FOUR);
        isCheckFive = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FIVE);
        isCheckSix = mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_SIX);

    }

    private void setUpViewComponent() {
        //关闭触摸滑动
        mLpView.disableTouch();
        mLpView.setLineSetView(true);

        setUpHeadView();
    }

    /**
     * 开始设置头部View
     */
    private void setUpHeadView() {
        setUpViewPager();
    }

    /**
     * 开始设置ViewPager
     */
    private void setUpViewPager() {
        // Pages are added in the fixed order one to six, skipping switched-off ones, so a page's
        // position depends on which earlier switches are on. With every switch off, the adapter
        // gets an empty list.
        ArrayList<View> viewList = new ArrayList<>();

        if(isCheckOne)
        {
            viewList.add(new LockViewOne(this));
        }
        if(isCheckTwo)
        {
            // Kept in a field so the battery receiver can update this page.
            mLockViewTwo = new LockViewTwo(this);
            viewList.add(mLockViewTwo);
        }
        if(isCheckThree)
        {
            viewList.add(new LockViewThree(this));
        }
        if(isCheckFour)
        {
            viewList.add(new LockViewFour(this));
        }
        if(isCheckFive)
        {
            viewList.add(new LockViewFive(this));
        }
        if(isCheckSix)
        {
            viewList.add(new LockViewSix(this));
        }

        mViewPager.setAdapter(new LockViewPager(viewList));
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate, before the superclass teardown runs.
        unregisterReceiver(batteryChangedReceiver);
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        unbinder.unbind();
    }

    /**
     * Registers the battery information receiver.
     */
    private void registerTemperatureReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryChangedReceiver, filter);
    }


    /**
     * 获取壁纸
     */
    private Bitmap getWallPaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaperDrawable = wallpaperManager.getDrawable();
        Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();

        // Screen size in pixels, used as the crop target below.
        int width = Utils.getScreenWidth(this);
        int height = Utils.getScreenHeight(this);

        //壁纸比屏幕宽时，从位图右侧裁剪出屏幕大小的区域
        Bitmap newb;
        // Example: a 2160x1920 wallpaper on a 1080x1920 screen is cropped starting at x=1080,
        // keeping the right-most 1080x1920. The height is clamped to the smaller of the screen and
        // bitmap heights. A wallpaper no wider than the screen is copied whole, even if it is
        // taller.
        if (wallpaperBitmap.getWidth() > width)
            newb = Bitmap.createBitmap(wallpaperBitmap, wallpaperBitmap.getWidth() - width, 0, width,
                    height < wallpaperBitmap.getHeight() ? height : wallpaperBitmap.getHeight());
        else
            newb = Bitmap.createBitmap(wallpaperBitmap, 0, 0, wallpaperBitmap.getWidth(),
                    wallpaperBitmap.getHeight());
        return newb;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page start to the analytics SDK; it is paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
