/*
 * Shows a countdown-style day card. The view's timer is switched to count down, then filled with
 * message text, colors, shadow, font and date taken from a NegativeTimeData object. It is
 * refreshed whenever a local UPDATE_NEGATIVE_ACTION broadcast arrives. The receiver lives from
 * onCreate to onDestroy, while the bound view exists only between onCreateView and onDestroyView,
 * so each refresh path checks mNormalDayView first. A tap on the root view opens
 * TimeComponentActivity unless the fragment was created with clicks disabled.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class NormalDayFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;
    Unbinder unbinder;

    /**
     * Created with the fragment and reused for every refresh. setUpViewComponent reloads this same
     * object in place rather than replacing it.
     */
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();

    /**
     * Defaults to true, so both newInstance() without arguments and a Bundle missing the key leave
     * tapping enabled.
     */
    private boolean isClickEnable = true;

    public static NormalDayFragment newInstance() {
        return new NormalDayFragment();
    }

    public static NormalDayFragment newInstance(boolean isClickEnable) {
        NormalDayFragment fragment = new NormalDayFragment();
        Bundle args = new Bundle();
        args.putBoolean(AppParamContact.PARAM_CLICK_ENABLE, isClickEnable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        if (getArguments() != null) {
            // Read in onCreate, which runs before onCreateView decides whether to attach the click
            // listener.
            isClickEnable = getArguments().getBoolean(AppParamContact.PARAM_CLICK_ENABLE, true);
        }
        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter(AppBroadcastAction.UPDATE_NEGATIVE_ACTION));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_normal_day, container, false);
        // The Unbinder is kept so onDestroyView can clear mNormalDayView. After that, the
        // receiver's null check keeps refreshes away from the released view.
        unbinder = ButterKnife.bind(this, rootView);
        // When clicks are disabled no listener is set at all, so onClick is never reached from the
        // root view.
        if (isClickEnable) {
            rootView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Put into counting-down mode before any time is set on it.
        mNormalDayView.getTimerView().setDown(true);
        // Called for its effect on mNegativeTimeData, since its return value is ignored. The
        // getters used by updateUiDisplay read whatever state it leaves.
        mNegativeTimeData.getData();
        updateUiDisplay();
    }

    /**
     * Each color setting is an index into AppColorContact.COLOR_PLATE_COLOR and the font name is
     * an index into AppFontContact.FONT_NAME, so a stored value outside those arrays throws
     * ArrayIndexOutOfBoundsException here. With shadow on, text and timer get the main color plus
     * a shadow of the stored radius and shadow color. Otherwise only the color is applied, through
     * setFontColor.
     */
    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mNegativeTimeData.getMsg());
        if (mNegativeTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        // Only the timer gets the custom typeface; the message keeps the font from its layout.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // TimeHelper formats the stored time to a string before it reaches the timer.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        LogUtil.d(TAG, "-->onDestroyView");
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
    }

    @Override
    public void onStop() {
        LogUtil.d(TAG, "-->onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "-->onDestroy");
        super.onDestroy();
        // Checked because onDestroyView's unbind sets this field to null, and onDestroy runs after
        // it.
        if (mNormalDayView != null) {
            mNormalDayView.getTimerView().stopTime();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver can fire after onCreate but before the view is bound, or after it is
            // unbound. The null check skips those cases, and the action check ignores any other
            // intent.
            if (intent != null && mNormalDayView != null && AppBroadcastAction.UPDATE_NEGATIVE_ACTION.equals(intent.getAction())) {
                setUpViewComponent();
            }
        }
    };

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }
}
