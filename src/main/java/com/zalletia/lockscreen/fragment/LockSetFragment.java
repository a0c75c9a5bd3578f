/*
 * Two buttons switch the lock screen on or off through the IS_OPEN_SCREEN preference. Turning it
 * on also starts LockerService, as a foreground service on Android O and later, and opens the
 * system overlay permission page when the app may not draw over other apps. Turning it off only
 * writes the preference.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.service.LockerService;

/**
 * 描述：锁屏引导设置，开启或关闭锁屏
 */
public class LockSetFragment extends BaseFragment {

    Unbinder unbinder;

    public static LockSetFragment newInstance() {
        return new LockSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_lock_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 开启锁屏，启动锁屏服务，没有悬浮窗权限时跳转到授权页面
     */
    @OnClick(R.id.btn_start_use)
    void onStartUse() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN, true);
        Intent service = new Intent(getActivity(), LockerService.class);
        // From Android O, a plain startService call from the background can throw, so
        // startForegroundService is used there; the service must then call startForeground within
        // a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(service);
        } else {
            getActivity().startService(service);
        }
        // Checked after the service is started, so the service is already running while the user
        // grants the permission.
        if (!Settings.canDrawOverlays(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * 关闭锁屏
     */
    @OnClick(R.id.btn_close_lock)
    void onCloseLock() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the destroyed view is no longer held by this
        // fragment.
        unbinder.unbind();
    }
}
