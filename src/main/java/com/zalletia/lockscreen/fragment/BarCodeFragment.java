/*
 * Shows the bar-code text element inside a BarCodeView and reads its style from a BarCodeData each
 * time it draws. It draws once in onViewCreated and again whenever a local broadcast with
 * UPDATE_BAR_CODE_ACTION arrives, which BarCodeChangeFragment sends when it is destroyed. The
 * receiver is registered in onCreate and removed in onDestroy, so it outlives the view. Between
 * onDestroyView and onDestroy it ignores broadcasts, because the unbinder has set mBarCodeView to
 * null. Unless the fragment was created with clicks disabled, tapping it opens
 * TimeComponentActivity.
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
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.BarCodeView;

public class BarCodeFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;

    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;

    private BarCodeData mBarCodeData = new BarCodeData();

    /**
     * Defaults to true, so both newInstance() without arguments and a missing argument give a
     * clickable view.
     */
    private boolean isClickEnable = true;

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && mBarCodeView != null) {
                String action = intent.getAction();
                if (AppBroadcastAction.UPDATE_BAR_CODE_ACTION.equals(action)) {
                    updateDisplayInfo();
                }
            }

        }
    };

    public static BarCodeFragment newInstance() {
        return new BarCodeFragment();
    }


    /**
     * Passes the flag through fragment arguments so it is restored when the system recreates the
     * fragment.
     */
    public static BarCodeFragment newInstance(boolean isClickEnable) {
        BarCodeFragment barCodeFragment = new BarCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(AppParamContact.PARAM_CLICK_ENABLE, isClickEnable);
        barCodeFragment.setArguments(args);
        return barCodeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean(AppParamContact.PARAM_CLICK_ENABLE, true);
        }
        // Registered with the activity's LocalBroadcastManager; onDestroy must unregister this
        // same receiver instance.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter(AppBroadcastAction.UPDATE_BAR_CODE_ACTION));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bar_code, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // When clicks are disabled no listener is set, so taps on this fragment do nothing.
        if (isClickEnable) {
            rootView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateDisplayInfo();
    }

    /**
     * description：更新显示界面字体和颜色等
     */
    private void updateDisplayInfo() {
        // Calls getData before every draw instead of only once, so each redraw starts from
        // whatever getData supplies at that moment.
        mBarCodeData.getData();
        mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
        mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mBarCodeView.getTvBirthday());
        // Uses the same three-times ratio as the change screen: size 20 gives 20 for the caption
        // and 60 for the bar code.
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mBarCodeView.getTvBarCode());
        // The color values index COLOR_PLATE_COLOR, so a stored index outside it throws here.
        // Without a shadow, the overload taking true sets the plain color.
        if (mBarCodeData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBarCode());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field and throws if called a second time, so it must run exactly
        // once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Reached only when isClickEnable was true at the time the view was created.
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

}
