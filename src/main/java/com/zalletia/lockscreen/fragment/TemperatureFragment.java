/*
 * Shows the battery level and battery temperature in a fragment whose colours, shadows, underline
 * widths, typefaces, sizes and message texts come from BatteryTemperatureData. onCreate registers
 * one receiver on the activity for two actions. The system battery-changed broadcast writes the
 * level and temperature text straight into the view. The app's UPDATE_BATTERY_TEMPERATURE_ACTION
 * runs updateComponent, which calls getData() and restyles every view. ButterKnife binds the views
 * in onCreateView and releases them in onDestroyView, while the receiver stays registered until
 * onDestroy. A tap on the root opens TimeComponentActivity unless newInstance(false) turned clicks
 * off.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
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
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.TemperatureView;

public class TemperatureFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Holds the binding created in onCreateView; onDestroyView calls unbind() on it, which sets
     * mTemperatureView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;

    /**
     * getData() is called on this object before every restyle, and updateAllViewDisplay reads all
     * of its getters afterwards.
     */
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();
    /**
     * Full pixel width of a line at 100% length, set once in onCreate; both underline widths are
     * percentages of it.
     */
    private int mLineWidth;
    /**
     * Defaults to true, so the no-argument newInstance() gives a clickable fragment.
     */
    private boolean isClickEnable=true;

    public static TemperatureFragment newInstance() {
        return new TemperatureFragment();
    }

    /**
     * The flag travels in the arguments Bundle rather than a field, so a fragment the system
     * recreates reads the same value again in onCreate.
     */
    public static TemperatureFragment newInstance(boolean isClickEnable) {
        TemperatureFragment temperatureFragment=new TemperatureFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(AppParamContact.PARAM_CLICK_ENABLE,isClickEnable);
        temperatureFragment.setArguments(bundle);
        return temperatureFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mScreenWidth = Utils.getScreenWidth(getActivity());
        // Half the screen width minus Utils.dip2px of 28 (7 * 4). For example, with a 1080px
        // screen and 84px returned for 28, this is 540 - 84 = 456.
        mLineWidth = mScreenWidth / 2 - Utils.dip2px(getActivity(), 7 * 4);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(AppBroadcastAction.UPDATE_BATTERY_TEMPERATURE_ACTION);
        // The receiver is registered on the host activity in onCreate and only removed in
        // onDestroy, so it can fire while no view is bound; onReceive therefore checks
        // mTemperatureView for null.
        getActivity().registerReceiver(batteryChangedReceiver, intentFilter);

        // Arguments are null when the fragment came from newInstance(), and a missing key falls
        // back to true, so clicks stay enabled in both cases.
        if(getArguments()!=null){
            isClickEnable=getArguments().getBoolean(AppParamContact.PARAM_CLICK_ENABLE,true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_trmperature, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // With clicks disabled no listener is set, so onClick is never reached.
        if(isClickEnable){
            mView.setOnClickListener(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First styling pass, done once the bound views exist; later passes come only from the app
        // update broadcast.
        updateComponent();
    }

    /**
     * Shared by onViewCreated and the receiver: refresh the settings object, then repaint from it.
     */
    private void updateComponent() {
        mBatteryTemperatureData.getData();
        updateAllViewDisplay();
    }

    /**
     * Every colour setting is an index into AppColorContact.COLOR_PLATE_COLOR, and an index
     * outside that array throws ArrayIndexOutOfBoundsException. For each of the four texts, shadow
     * on means: set the text colour, then call FontHelper.setFontShadow with the radius and shadow
     * colour; shadow off means FontHelper.setFontColor with the text colour only.
     */
    private void updateAllViewDisplay() {
        //电池提示文字
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            mTemperatureView.getTvMsg1().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg1());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]), mTemperatureView.getTvMsg1());
        }
        //电池底下水平线
        mTemperatureView.getTvLine1().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        ViewGroup.LayoutParams lp1 = mTemperatureView.getTvLine1().getLayoutParams();
        // Length is a percentage, divided by 100f so the fraction survives; integer division would
        // turn 50 / 100 into 0. With mLineWidth 456, a length of 50 gives 228px and 100 gives
        // 456px.
        lp1.width = (int) (mBatteryTemperatureData.getBatteryLineLength() / 100f * mLineWidth);
        mTemperatureView.getTvLine1().setLayoutParams(lp1);
        //电量
        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            mTemperatureView.getTvElectricity().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]),
                    mTemperatureView.getTvElectricity());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]), mTemperatureView.getTvElectricity());
        }

        //温度提示文字
        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            mTemperatureView.getTvMsg2().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg2());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]), mTemperatureView.getTvMsg2());
        }
        //温度底下水平线
        mTemperatureView.getTvLine2().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));
        ViewGroup.LayoutParams lp2 = mTemperatureView.getTvLine2().getLayoutParams();
        lp2.width = (int) (mBatteryTemperatureData.getTemperatureLineLength() / 100f * mLineWidth);
        mTemperatureView.getTvLine2().setLayoutParams(lp2);
        //温度
        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            mTemperatureView.getTvTemperature().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]),
                    mTemperatureView.getTvTemperature());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]), mTemperatureView.getTvTemperature());
        }

        //设置字体样式
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvElectricity());
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvTemperature());
        //设置大小
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTemperatureView.getTvElectricity());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTemperatureView.getTvTemperature());
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mTemperatureView.getTvMsg1());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mTemperatureView.getTvMsg2());

        // Only the message texts are set here; the level and temperature strings come from the
        // battery broadcast.
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this mTemperatureView is null, which makes the receiver skip both branches until a
        // new view is bound.
        unbinder.unbind();
    }

    /**
     * 接受电量变化的广播
     */
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Level is scaled to a percentage, e.g. level 45 on scale 50 gives 45 * 100 / 50 =
            // 90%. EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division
            // truncates it, so 287 shows as 28°C. Missing extras default to level 0 and scale 100,
            // which shows 0%.
            if (intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                if (mTemperatureView != null) {
                    mTemperatureView.setElectricity(level * 100 / scale + "%");
                    mTemperatureView.setTemperature(batteryTemperature + "°C");
                }
            } else if (intent != null && mTemperatureView != null && AppBroadcastAction.UPDATE_BATTERY_TEMPERATURE_ACTION.equals(intent.getAction())) {
                updateComponent();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onCreate registered on this same activity.
        getActivity().unregisterReceiver(batteryChangedReceiver);
    }

    @Override
    public void onClick(View v) {
        // Reached only when the root view got this listener in onCreateView.
        startActivity(new Intent(getActivity(),TimeComponentActivity.class));
    }
}
