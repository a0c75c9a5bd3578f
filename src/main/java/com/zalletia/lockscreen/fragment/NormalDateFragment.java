/*
 * Shows the lock-screen clock, styled from the saved LockScreenData colour, shadow, font and size.
 * The data is loaded and applied when the view is created and again whenever an
 * UPDATE_LOCK_SCREEN_ACTION local broadcast arrives. The receiver is registered in onCreate and
 * removed in onDestroy, so it outlives each view instance. When clicks are enabled, tapping the
 * root view opens TimeComponentActivity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;

public class NormalDateFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;
    Unbinder unbinder;

    /**
     * Defaults to true, so the no-argument newInstance, which sets no arguments, gives a clickable
     * fragment.
     */
    private boolean isClickEnable = true;

    private LockScreenData mLockScreenData = new LockScreenData();

    /**
     * Each matching broadcast reloads the data and restyles the clock.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if (AppBroadcastAction.UPDATE_LOCK_SCREEN_ACTION.equals(intent.getAction())) {
                setUpViewComponent();
            }
        }
    };

    public static NormalDateFragment newInstance() {
        return new NormalDateFragment();
    }

    public static NormalDateFragment newInstance(boolean isClickEnable) {
        NormalDateFragment fragment = new NormalDateFragment();

        Bundle args = new Bundle();
        args.putBoolean(AppParamContact.PARAM_CLICK_ENABLE, isClickEnable);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean(AppParamContact.PARAM_CLICK_ENABLE, true);
        }

        // Registered here rather than with the view, so broadcasts can arrive while no view
        // exists; the update methods check mClockTimeView for null for that reason.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter(AppBroadcastAction.UPDATE_LOCK_SCREEN_ACTION));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreate");
        View rootView = inflater.inflate(R.layout.fragment_normal_date, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // When clicks are disabled, no listener is set on the root view.
        if (isClickEnable) {
            rootView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreate");
        super.onViewCreated(view, savedInstanceState);

        setUpViewComponent();
    }

    /**
     * getData must run first so that both update methods read current stored values.
     */
    private void setUpViewComponent() {
        mLockScreenData.getData();
        updateTextDisplay();
        updateFont();
    }

    private void updateTextDisplay() {
        if (mClockTimeView != null) {
            // With shadow on, setFontColor gets false and a shadow is added to both date and time
            // text; without it, setFontColor gets true and no shadow is set.
            if (mLockScreenData.isShadow()) {
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),mClockTimeView.getTvDate());
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),mClockTimeView.getTvTime());

                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvTime());
            } else {
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),mClockTimeView.getTvDate());
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),mClockTimeView.getTvTime());
            }
        }
    }

    private void updateFont() {
        // The font index is checked only against the array length; an index past the end leaves
        // the typeface unchanged, while the size below is still applied.
        if (mClockTimeView != null && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }

        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(),mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(),mClockTimeView.getTvTime());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls mClockTimeView, which the update methods rely on to skip work when a broadcast
        // arrives with no view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, which matches the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
