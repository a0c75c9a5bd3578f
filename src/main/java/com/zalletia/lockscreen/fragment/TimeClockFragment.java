/*
 * Shows a timer and a message whose colour, shadow, typeface, sizes and time come from
 * PositiveTimeData. onCreate reads the click flag from the arguments and registers a
 * LocalBroadcastManager receiver for UPDATE_POSITIVE_ACTION. That receiver, like onViewCreated,
 * runs setUpViewComponent, which turns the timer's down flag off, calls getData() and repaints the
 * bound NormalDayView. ButterKnife binds in onCreateView and unbinds in onDestroyView, and the
 * receiver is removed in onDestroy. Tapping the root opens TimeComponentActivity unless
 * newInstance(false) disabled clicks.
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
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class TimeClockFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.clock_time_view)
    NormalDayView mNormalDayView;

    private boolean isClickEnable=true;
    /**
     * Refreshed by getData() in every setUpViewComponent call before any getter is read.
     */
    private PositiveTimeData mPositiveTimeData=new PositiveTimeData();

    public static TimeClockFragment newInstance() {
        return new TimeClockFragment();
    }

    public static TimeClockFragment newInstance(boolean isClickEnable) {
        TimeClockFragment timeClockFragment=new TimeClockFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(AppParamContact.PARAM_CLICK_ENABLE,isClickEnable);
        timeClockFragment.setArguments(bundle);
        return timeClockFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Null arguments (from the no-argument newInstance) or a missing key both leave clicks
            // enabled.
            isClickEnable=getArguments().getBoolean(AppParamContact.PARAM_CLICK_ENABLE,true);
        }

        // Registered through LocalBroadcastManager, so only broadcasts sent through that same
        // manager inside the app reach this receiver. It stays registered from onCreate to
        // onDestroy, past onDestroyView.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(refreshReceiver,new IntentFilter(AppBroadcastAction.UPDATE_POSITIVE_ACTION));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_time_clock, container, false);
        unbinder = ButterKnife.bind(this, mView);
        if(isClickEnable){
            mView.setOnClickListener(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind, so mNormalDayView is set by now.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Set again on every refresh, before the data is read, so the timer's down flag is always
        // false when the time is applied.
        mNormalDayView.getTimerView().setDown(false);
        mPositiveTimeData.getData();
        updateUiDisplay();
    }

    /**
     * The message and the timer share one colour, one shadow radius and one shadow colour, each
     * colour being an index into COLOR_PLATE_COLOR. Only the timer gets the typeface from
     * getTimeFontName, and each view gets its own font size.
     */
    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mPositiveTimeData.getMsg());
        if (mPositiveTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // The stored time is formatted by TimeHelper.getStrDate before the timer view receives it.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mNormalDayView to null; the receiver checks for that and skips refreshes while no
        // view is bound.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(getActivity(), TimeComponentActivity.class);
        startActivity(intent);
    }

    private BroadcastReceiver refreshReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Needs a bound view, because setUpViewComponent calls mNormalDayView directly.
            if(intent!=null&&mNormalDayView!=null&&AppBroadcastAction.UPDATE_POSITIVE_ACTION.equals(intent.getAction())){
                setUpViewComponent();
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters from the same LocalBroadcastManager instance used in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
