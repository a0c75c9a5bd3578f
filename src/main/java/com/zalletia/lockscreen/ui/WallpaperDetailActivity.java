/*
 * Shows one wallpaper from the serialized "data" extra and, on the menu action, fetches its full
 * bitmap on a background thread and sets it as the system wallpaper. onCreate displays the image;
 * the action shows the loading overlay and calls onSave, whose thread stores the bitmap in
 * mWallpaperBitmap and posts message 0 to mHandler unless isDestroy is set. The handler runs
 * setWallpaper on the main thread and then sends UPDATE_WALLPAPER_ACTION as a local broadcast.
 * Once isSuccess is true, further taps only repeat the success toast.
 */
package com.zalletia.lockscreen.ui;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

/**
 * 锁屏壁纸详情页面
 */
public class WallpaperDetailActivity extends BaseActionBarActivity {

	
	/**
	 * Read from the intent in onCreate; later code calls getImage_url on it directly, so the extra
	 * has to be present.
	 */
	private WallpaperData mWallpaperData;
	@BindView(R.id.iv_img) ImageView mIvImg;
	@BindView(R.id.rl_load) RelativeLayout rl_load;
	/**
	 * Written by the worker thread in onSave and read by setWallpaper only after the handler
	 * message arrives.
	 */
	private Bitmap mWallpaperBitmap;
	/**
	 * Set in onDestroy; the worker checks it before posting, so a finished download does not post
	 * to a destroyed activity.
	 */
	private boolean isDestroy;

	/**
	 * Becomes true only when setBitmap returns without an IOException.
	 */
	private boolean isSuccess =false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_detail);
		ButterKnife.bind(this);
		showUpActionBar();
		mWallpaperData = (WallpaperData) getIntent().getSerializableExtra("data");
		// With an empty URL nothing is loaded into the ImageView here.
		if (StringHelper.notEmpty(mWallpaperData.getImage_url())) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.load_anime)
					.showImageForEmptyUri(R.drawable.load_anime)
					.cacheInMemory(true).cacheOnDisc(true).build();
			ImageLoader.getInstance().displayImage(mWallpaperData.getImage_url(), mIvImg, options);
			Log.e("getImage_url()", mWallpaperData.getImage_url());
		}
		// Swallow touches while the loading overlay is shown
		rl_load.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wallpaper_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_wallpaper) {
			// A tap before success, including after a failure, shows the overlay and starts a new
			// download.
			if (!isSuccess) {
				rl_load.setVisibility(View.VISIBLE);
				ToastHelper.showShortToast(this, "正在设置");
				onSave();
			} else {
				ToastHelper.showShortToast(this, "设置成功");
				rl_load.setVisibility(View.INVISIBLE);
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Runs on the main thread through mHandler. With a null bitmap nothing is set, and the failure
	 * is shown and the overlay hidden.
	 */
	private void setWallpaper(){
		try {
			
			if(mWallpaperBitmap != null){
				WallpaperManager mWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
				mWallpaperManager.setBitmap(mWallpaperBitmap);
				ToastHelper.showShortToast(this, "设置成功");
				isSuccess =true;
				rl_load.setVisibility(View.INVISIBLE);
			} else {
				ToastHelper.showShortToast(this, "设置失败");
				rl_load.setVisibility(View.INVISIBLE);
			}
		} catch (IOException e){
			String msg = "设置桌面背景发生异常:"+e.getLocalizedMessage();
			Log.e(TAG, "设置桌面壁纸发生异常！", e);
			ToastHelper.showShortToast(this, msg);
			e.printStackTrace();
			rl_load.setVisibility(View.INVISIBLE);;
		}
	}
	
	private void onSave(){
		// With an empty URL no thread starts and no message is posted, so setWallpaper never runs
		// for this tap.
		if (StringHelper.notEmpty(mWallpaperData.getImage_url())) {
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// loadImageSync blocks this thread until the image is fetched; a null result
					// is reported by setWallpaper as a failure.
					mWallpaperBitmap = ImageLoader.getInstance().loadImageSync(mWallpaperData.getImage_url());
					if(!isDestroy){
						mHandler.sendEmptyMessage(0);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Created during field initialization on the main thread, so handleMessage runs on the main
	 * looper; 0 is the only code handled.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			switch(msg.what){
			case 0:	
				setWallpaper();
				// The broadcast is sent after setWallpaper whether it succeeded or not.
				LocalBroadcastManager.getInstance(WallpaperDetailActivity.this).sendBroadcast((new Intent(AppBroadcastAction.UPDATE_WALLPAPER_ACTION)));
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so a worker that finishes later skips sendEmptyMessage.
		isDestroy = true;
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Starts the analytics session for this screen; onPause ends it, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
}
