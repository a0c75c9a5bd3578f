/*
 * Shows previews of six lock-screen components, each styled from its own data object's saved
 * settings, next to a check icon whose state is stored as a boolean in SharedPreferences through
 * the inherited mSharedPreferencesHelper. Tapping a check flips its key and redraws all six icons.
 * Tapping a row opens SetTimeComponentActivity with that row's index, 0 to 5. The preview views
 * are bound in onCreateView and released in onDestroyView, so preview and check updates only work
 * between those calls. Both static style helpers take only their arguments, so other screens can
 * style their own views with them.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.BarCodeView;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.NormalDayView;
import com.zalletia.lockscreen.view.TemperatureView;

/**
 * 描述：时间组件界面。六个组件按各自保存的样式预览，勾选决定锁屏显示哪些，点击一行打开它的设置界面。
 * 从设置界面返回时（onResume）预览和勾选重新读取。
 */
public class TimeComponentFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views never outlive the
     * fragment's view.
     */
    Unbinder unbinder;
    /**
     * Views and check icons are numbered 1 to 6 in the same order as the rows and as the index
     * passed to startSetComponent, which runs 0 to 5.
     */
    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;
    @BindView(R.id.iv_check_1)
    ImageView mIvCheck1;
    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;
    @BindView(R.id.iv_check_2)
    ImageView mIvCheck2;
    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;
    @BindView(R.id.iv_check_3)
    ImageView mIvCheck3;
    @BindView(R.id.normal_day_view_down)
    NormalDayView mNormalDayViewDown;
    @BindView(R.id.iv_check_4)
    ImageView mIvCheck4;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_check_5)
    ImageView mIvCheck5;
    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;
    @BindView(R.id.iv_check_6)
    ImageView mIvCheck6;

    /**
     * Each data object holds Java defaults until its getData call in updatePreviewDisplay. The
     * same instances are reloaded on every resume, and each preview reads its object only after
     * reloading it.
     */
    private LockScreenData mLockScreenData = new LockScreenData();
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();
    private PositiveTimeData mPositiveTimeData = new PositiveTimeData();
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();
    private MsgData mMsgData = new MsgData();
    private BarCodeData mBarCodeData = new BarCodeData();

    /**
     * Takes no arguments; everything shown is read from SharedPreferences when the fragment
     * resumes.
     */
    public static TimeComponentFragment newInstance() {
        return new TimeComponentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time_component, container, false);
        // Binds the @BindView fields and @OnClick handlers to this root view. onResume runs after
        // this, so the previews find their views already bound.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so a change saved on a settings screen shows as soon as the user
        // returns.
        updateCheckDisplay();
        updatePreviewDisplay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 更新勾选图标。前两个组件从未保存时算作勾选，与 PreviewActivity、LockScreenActivity 一致。
     */
    private void updateCheckDisplay() {
        setCheckImage(mIvCheck1, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_ONE, true));
        setCheckImage(mIvCheck2, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_TWO, true));
        setCheckImage(mIvCheck3, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_THREE, false));
        setCheckImage(mIvCheck4, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FOUR, false));
        setCheckImage(mIvCheck5, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_FIVE, false));
        setCheckImage(mIvCheck6, mSharedPreferencesHelper.getBoolean(AppSpContact.IS_CHECK_SIX, false));
    }

    /**
     * Uses the platform's own checkbox drawables for the on and off states.
     */
    private void setCheckImage(ImageView imageView, boolean isCheck) {
        imageView.setImageResource(isCheck ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    /**
     * defValue must match the default that updateCheckDisplay uses for the same key. Otherwise the
     * first tap on a never-saved key would write the value already shown, and the icon would not
     * change.
     */
    private void switchCheck(String key, boolean defValue) {
        // Example: IS_CHECK_ONE never saved reads as true, so false is written and the icon turns
        // off. A second tap reads false and writes true. All six icons are then redrawn, not only
        // this one.
        mSharedPreferencesHelper.putBoolean(key, !mSharedPreferencesHelper.getBoolean(key, defValue));
        updateCheckDisplay();
    }

    /**
     * 按各显示界面（NormalDateFragment、TemperatureFragment、TimeClockFragment、NormalDayFragment、
     * LockViewFive、BarCodeFragment）的方式设置六个预览
     */
    private void updatePreviewDisplay() {
        //时钟
        mLockScreenData.getData();
        // The clock's date and time lines share one color, shadow, typeface and size.
        setTextStyle(mLockScreenData.isShadow(), mLockScreenData.getColor(), mLockScreenData.getShadowColor(),
                mLockScreenData.getShadowRadius(), mClockTimeView.getTvDate(), mClockTimeView.getTvTime());
        // A saved font index outside FONT_NAME leaves both lines in their current typeface instead
        // of indexing past the array.
        if (mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }
        FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
        FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());

        //电池温度
        mBatteryTemperatureData.getData();
        // Half the screen width minus 28 dp. For example, a 1080 px wide screen with 28 dp giving
        // 84 px yields 540 - 84 = 456 px, the 100% length for both lines.
        int lineWidth = Utils.getScreenWidth(getActivity()) / 2 - Utils.dip2px(getActivity(), 28);
        setBatteryTemperatureStyle(mBatteryTemperatureData, lineWidth, mTemperatureView.getTvMsg1(), mTemperatureView.getTvLine1(),
                mTemperatureView.getTvElectricity(), mTemperatureView.getTvMsg2(), mTemperatureView.getTvLine2(), mTemperatureView.getTvTemperature());
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
        // 电量和温度只在电池广播里有，预览用示例数值
        mTemperatureView.setElectricity(getString(R.string.sample_electricity));
        mTemperatureView.setTemperature(getString(R.string.sample_temperature));

        //正计时、倒计时
        mPositiveTimeData.getData();
        // The same NormalDayView type serves both timers. setDown chooses counting up (false) or
        // down (true) before the style and time are set.
        mNormalDayView.getTimerView().setDown(false);
        // NegativeTimeData extends PositiveTimeData, so setTimeStyle serves both timers and reads
        // each one's own keys through its getData.
        setTimeStyle(mPositiveTimeData, mNormalDayView);
        mNegativeTimeData.getData();
        mNormalDayViewDown.getTimerView().setDown(true);
        setTimeStyle(mNegativeTimeData, mNormalDayViewDown);

        //消息
        mMsgData.getData();
        mTvMessage.setText(mMsgData.getMsg());
        FontHelper.setFontSize(mMsgData.getFontSize(), mTvMessage);
        setTextStyle(mMsgData.isShadow(), mMsgData.getColor(), mMsgData.getShadowColor(), mMsgData.getShadowRadius(), mTvMessage);

        //条形码，条形码字号是文字的三倍
        mBarCodeData.getData();
        mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
        mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mBarCodeView.getTvBirthday());
        // Example: a bar code font size of 30 gives 30 for the text line and 90 for the bar code
        // line.
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mBarCodeView.getTvBarCode());
        setTextStyle(mBarCodeData.isShadow(), mBarCodeData.getColor(), mBarCodeData.getShadowColor(), mBarCodeData.getShadowRadius(),
                mBarCodeView.getTvBirthday(), mBarCodeView.getTvBarCode());
    }

    /**
     * 计时预览：文字和计时共用颜色和阴影，字体只用在计时上
     */
    private void setTimeStyle(PositiveTimeData data, NormalDayView normalDayView) {
        // The message and timer take the same color and shadow. Each gets its own font size.
        normalDayView.getTvMsg().setText(data.getMsg());
        setTextStyle(data.isShadow(), data.getColor(), data.getShadowColor(), data.getShadowRadius(),
                normalDayView.getTvMsg(), normalDayView.getTimerView());
        FontHelper.setTypeface(AppFontContact.FONT_NAME[data.getTimeFontName()], normalDayView.getTimerView());
        FontHelper.setFontSize(data.getMsgFontSize(), normalDayView.getTvMsg());
        FontHelper.setFontSize(data.getTimeFontSize(), normalDayView.getTimerView());
        // The saved date string goes through TimeHelper.getStrDate before the timer view gets it.
        normalDayView.getTimerView().setTime(TimeHelper.getStrDate(data.getTime()));
    }

    /**
     * 有阴影时设置颜色和阴影，没有阴影时只设置颜色并去掉阴影。颜色都是 COLOR_PLATE_COLOR 的下标。
     */
    static void setTextStyle(boolean isShadow, int color, int shadowColor, float shadowRadius, TextView... textViews) {
        // Each view gets the same style. The color is resolved through each view's own resources.
        for (TextView textView : textViews) {
            // color and shadowColor must be valid indexes into COLOR_PLATE_COLOR. An index past
            // its end throws ArrayIndexOutOfBoundsException.
            int textColor = textView.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[color]);
            if (isShadow) {
                FontHelper.setFontColor(textColor, textView);
                FontHelper.setFontShadow(shadowRadius, textView.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[shadowColor]), textView);
            } else {
                FontHelper.setFontColor(true, textColor, textView);
            }
        }
    }

    /**
     * 按 TemperatureFragment 的方式设置电池温度的颜色、阴影、线长、字体和大小（不含提示文字的内容），
     * BatteryTemperatureChangeFragment 也用它。线长是 lineWidth 的百分比。
     */
    static void setBatteryTemperatureStyle(BatteryTemperatureData data, int lineWidth, TextView msg1, TextView line1,
                                           TextView electricity, TextView msg2, TextView line2, TextView temperature) {
        // Each of the four texts has its own color, shadow switch, shadow color and radius. Only
        // the typeface is shared.
        setTextStyle(data.isBatteryMsgFontShadow(), data.getBatteryMsgFontColor(), data.getBatteryMsgFontShadowColor(),
                data.getBatteryMsgFontShadowRadius(), msg1);
        setTextStyle(data.isBatteryFontShadow(), data.getBatteryFontColor(), data.getBatteryFontShadowColor(),
                data.getBatteryFontShadowRadius(), electricity);
        setTextStyle(data.isTemperatureMsgFontShadow(), data.getTemperatureMsgFontColor(), data.getTemperatureMsgFontShadowColor(),
                data.getTemperatureMsgFontShadowRadius(), msg2);
        setTextStyle(data.isTemperatureFontShadow(), data.getTemperatureFontColor(), data.getTemperatureFontShadowColor(),
                data.getTemperatureFontShadowRadius(), temperature);
        setLineStyle(line1, data.getBatteryLineColor(), data.getBatteryLineLength(), lineWidth);
        setLineStyle(line2, data.getTemperatureLineColor(), data.getTemperatureLineLength(), lineWidth);
        //电量和温度共用电池的字体
        FontHelper.setTypeface(AppFontContact.FONT_NAME[data.getBatteryFontName()], electricity);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[data.getBatteryFontName()], temperature);
        FontHelper.setFontSize(data.getBatteryFontSize(), electricity);
        FontHelper.setFontSize(data.getTemperatureFontSize(), temperature);
        FontHelper.setFontSize(data.getBatteryMsgFontSize(), msg1);
        FontHelper.setFontSize(data.getTemperatureMsgFontSize(), msg2);
    }

    private static void setLineStyle(TextView line, int color, int length, int lineWidth) {
        line.setBackgroundColor(line.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[color]));
        // The line must already have layout params from its parent layout. Setting them back makes
        // the new width take effect on the next layout.
        ViewGroup.LayoutParams lp = line.getLayoutParams();
        // length is a percentage. Dividing by 100f keeps the fraction: length 50 with lineWidth
        // 456 gives 0.5 × 456 = 228 px, where integer division would give 0.
        lp.width = (int) (length / 100f * lineWidth);
        line.setLayoutParams(lp);
    }

    private void startSetComponent(int index, int titleId) {
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        // The index picks which component's settings open: 0 clock, 1 battery and temperature, 2
        // count-up, 3 countdown, 4 message, 5 bar code.
        intent.putExtra("index", index);
        intent.putExtra(AppParamContact.PARAM_TITLE, getString(titleId));
        startActivity(intent);
    }

    /**
     * Each check handler passes the same default that updateCheckDisplay uses for its key: true
     * for the first two, false for the rest.
     */
    @OnClick(R.id.iv_check_1)
    void onCheckOne() {
        switchCheck(AppSpContact.IS_CHECK_ONE, true);
    }

    @OnClick(R.id.iv_check_2)
    void onCheckTwo() {
        switchCheck(AppSpContact.IS_CHECK_TWO, true);
    }

    @OnClick(R.id.iv_check_3)
    void onCheckThree() {
        switchCheck(AppSpContact.IS_CHECK_THREE, false);
    }

    @OnClick(R.id.iv_check_4)
    void onCheckFour() {
        switchCheck(AppSpContact.IS_CHECK_FOUR, false);
    }

    @OnClick(R.id.iv_check_5)
    void onCheckFive() {
        switchCheck(AppSpContact.IS_CHECK_FIVE, false);
    }

    @OnClick(R.id.iv_check_6)
    void onCheckSix() {
        switchCheck(AppSpContact.IS_CHECK_SIX, false);
    }

    /**
     * Row handlers open the settings screen. The index and title follow the same order as the
     * check icons.
     */
    @OnClick(R.id.rl_component_1)
    void onSetComponentOne() {
        startSetComponent(0, R.string.component_clock);
    }

    @OnClick(R.id.rl_component_2)
    void onSetComponentTwo() {
        startSetComponent(1, R.string.component_battery_temperature);
    }

    @OnClick(R.id.rl_component_3)
    void onSetComponentThree() {
        startSetComponent(2, R.string.component_count_up);
    }

    @OnClick(R.id.rl_component_4)
    void onSetComponentFour() {
        startSetComponent(3, R.string.component_countdown);
    }

    @OnClick(R.id.rl_component_5)
    void onSetComponentFive() {
        startSetComponent(4, R.string.component_message);
    }

    @OnClick(R.id.rl_component_6)
    void onSetComponentSix() {
        startSetComponent(5, R.string.component_bar_code);
    }
}
