/*
 * Shows battery and temperature on the lock screen. Each reading has a caption, a coloured bar and
 * a value text. The constructor first works out the bar width for 100 percent, then inflates and
 * binds the layout, then runs updateUiData. updateUiData calls getData on a BatteryTemperatureData
 * and restyles the four text views and two bars. updateTemperatureData writes only the live
 * battery percentage and temperature text, with no styling.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.TemperatureView;

public class LockViewTwo extends FrameLayout {

    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();

    /**
     * Bar width in pixels for a length setting of 100: half the screen width minus 28dp. Example:
     * a 1080px-wide screen at density 3 gives 540 - 84 = 456px.
     */
    private int mLineWidth;

    public LockViewTwo(@NonNull Context context) {
        this(context, null);
    }

    public LockViewTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is computed before inflating because updateUiData, run at the end of the
        // constructor, sizes the bars from mLineWidth.
        int screenWidth = Utils.getScreenWidth(getContext());
        mLineWidth = screenWidth / 2 - Utils.dip2px(getContext(), 28);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trmperature, this, true);
        ButterKnife.bind(this, view);
        updateUiData();
    }

    public void updateUiData() {
        mBatteryTemperatureData.getData();
        updateAllViewDisplay();
    }

    /**
     * 更新显示
     */
    private void updateAllViewDisplay() {
        // Each of the four text views follows the same pattern. With shadow on, the colour is set
        // directly and FontHelper.setFontShadow adds the shadow radius and shadow palette colour.
        // With shadow off, FontHelper.setFontColor(true, colour) is used. Palette indices outside
        // COLOR_PLATE_COLOR throw.
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            mTemperatureView.getTvMsg1().setTextColor(
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius()
                    , getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()])
                    , mTemperatureView.getTvMsg1());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()])
                    , mTemperatureView.getTvMsg1());
        }
        mTemperatureView.getTvLine1().setBackgroundColor(
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        ViewGroup.LayoutParams layoutParams1 = mTemperatureView.getTvLine1().getLayoutParams();
        // The length setting is a percentage of mLineWidth. Dividing by 100f keeps the fraction:
        // 50 gives 0.5 * 456 = 228px, while integer division would give 0. The cast truncates, and
        // values over 100 make the bar wider than mLineWidth.
        layoutParams1.width = (int) (mBatteryTemperatureData.getBatteryLineLength() / 100f * mLineWidth);
        // The params are set back so that the view requests a new layout; changing the width field
        // alone does not relayout.
        mTemperatureView.getTvLine1().setLayoutParams(layoutParams1);
        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            mTemperatureView.getTvElectricity().setTextColor(
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius()
                    , getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()])
                    , mTemperatureView.getTvElectricity());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()])
                    , mTemperatureView.getTvElectricity());
        }

        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            mTemperatureView.getTvMsg2().setTextColor(
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius()
                    , getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()])
                    , mTemperatureView.getTvMsg2());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()])
                    , mTemperatureView.getTvMsg2());
        }
        mTemperatureView.getTvLine2().setBackgroundColor(
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));
        ViewGroup.LayoutParams layoutParams2 = mTemperatureView.getTvLine2().getLayoutParams();
        layoutParams2.width = (int) (mBatteryTemperatureData.getTemperatureLineLength() / 100f * mLineWidth);
        mTemperatureView.getTvLine2().setLayoutParams(layoutParams2);
        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            mTemperatureView.getTvTemperature().setTextColor(
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius()
                    , getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()])
                    , mTemperatureView.getTvTemperature());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()])
                    , mTemperatureView.getTvTemperature());
        }
        // Both value views use the battery font setting; the two captions keep the layout's
        // typeface.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvElectricity());
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvTemperature());

        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTemperatureView.getTvElectricity());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTemperatureView.getTvTemperature());
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mTemperatureView.getTvMsg1());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mTemperatureView.getTvMsg2());
        // The caption text is set after all styling, from the stored battery and temperature
        // messages.
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
    }

    /**
     * 更新电池和温度数据
     */
    public void updateTemperatureData(int level, int scale, int temperature) {
        // mTemperatureView is null until the binder has run or after it has been unbound, so calls
        // arriving then are skipped.
        if (mTemperatureView != null) {
            // The multiplication comes first so that integer division keeps the percentage: level
            // 37, scale 50 gives 3700 / 50 = 74, shown as "74%". A scale of 0 throws
            // ArithmeticException. Temperature is appended unchanged with a °C suffix.
            mTemperatureView.setElectricity(level * 100 / scale + "%");
            mTemperatureView.setTemperature(temperature + "°C");
        }
    }
}
