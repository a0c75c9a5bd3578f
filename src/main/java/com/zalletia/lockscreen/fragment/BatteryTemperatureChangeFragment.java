/*
 * Edits the style of the battery-and-temperature widget in a BatteryTemperatureData object that is
 * loaded once at setup, and redraws a live preview with
 * TimeComponentFragment.setBatteryTemperatureStyle after every change. The selected element index
 * routes each color-plate callback and each seek bar move to that element's setters. Selecting an
 * element loads its stored values back into the plate and the seek bar, with the plate listener
 * detached so that the loading does not write data. Edits stay in memory until onPause saves them,
 * and onDestroy then broadcasts the update action. The two buttons store in preferences whether
 * the widget is shown, then close the activity.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

/**
 * 描述：电池温度组件的设置界面。六个提示选择要改的元素（电池提示、温度提示、两条线、电量、温度），
 * 取色板改它的颜色和阴影，滚动条改文字的大小或线的长度。数据在 onPause 保存，onDestroy 时发送更新广播。
 */
public class BatteryTemperatureChangeFragment extends BaseFragment implements ColorPlateListener, View.OnClickListener {

    @BindView(R.id.et_msg_1)
    EditText mEtMsg1;
    @BindView(R.id.et_msg_2)
    EditText mEtMsg2;
    @BindView(R.id.tv_line_1)
    TextView mTvLine1;
    @BindView(R.id.tv_line_2)
    TextView mTvLine2;
    @BindView(R.id.tv_electricity)
    TextView mTvElectricity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_msg_1_tips)
    TextView mTvMsg1Tips;
    @BindView(R.id.tv_msg_2_tips)
    TextView mTvMsg2Tips;
    @BindView(R.id.tv_line_1_tips)
    TextView mTvLine1Tips;
    @BindView(R.id.tv_line_2_tips)
    TextView mTvLine2Tips;
    @BindView(R.id.tv_battery_tips)
    TextView mTvBatteryTips;
    @BindView(R.id.tv_temperature_tips)
    TextView mTvTemperatureTips;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;

    /**
     * 元素下标：0 电池提示，1 温度提示，2 电池线，3 温度线，4 电量，5 温度
     */
    private static final int MSG_1 = 0, MSG_2 = 1, LINE_1 = 2, LINE_2 = 3, BATTERY = 4, TEMPERATURE = 5;

    /**
     * Holds every edited value. getData fills it during setup and saveData writes it back in
     * onPause, so all callbacks change only this in-memory copy until then.
     */
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();
    /**
     * Tip views in the order of the element constants, so a tip's array position is its element
     * index; onClick and selectElement both depend on this order.
     */
    private TextView[] mTips;
    /**
     * The element that every callback switch reads. It starts at MSG_1, and setup selects MSG_1
     * again so the plate and seek bar show that element's values.
     */
    private int mSelectElement = MSG_1;
    /**
     * A single font index for the whole widget, stored with setBatteryFontName and cycled through
     * AppFontContact.FONT_NAME.
     */
    private int mFontIndex;
    /**
     * Base line length in pixels handed to the preview. For example, a 1080 px wide screen at
     * density 3 gives 1080 / 2 - 84 = 456.
     */
    private int mLineWidth;

    public static BatteryTemperatureChangeFragment newInstance() {
        return new BatteryTemperatureChangeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_battery_temperature_change, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Loads the stored values first; every read below depends on it.
        mBatteryTemperatureData.getData();
        // 与 TemperatureFragment 相同的线长基准
        mLineWidth = Utils.getScreenWidth(getActivity()) / 2 - Utils.dip2px(getActivity(), 28);
        // 换字体从保存的字体开始
        mFontIndex = mBatteryTemperatureData.getBatteryFontName();
        // The stored messages prefill the edit texts. onPause writes them back only when they are
        // not empty.
        mEtMsg1.setText(mBatteryTemperatureData.getBatteryMsg());
        mEtMsg2.setText(mBatteryTemperatureData.getTemperatureMsg());

        // 与元素下标同序
        mTips = new TextView[]{mTvMsg1Tips, mTvMsg2Tips, mTvLine1Tips, mTvLine2Tips, mTvBatteryTips, mTvTemperatureTips};
        // The fragment itself handles the clicks; onClick maps the clicked view back to its index.
        for (TextView tip : mTips) {
            tip.setOnClickListener(this);
        }
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is written into the selected element before the redraw, so the
                // preview always matches the data. setProgress in showElement also fires this
                // callback, but mSelectElement already points at the new element by then, so that
                // element's own stored value is written back to it.
                setSizeOrLength(progress);
                updateDisplayInfo();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Selecting fills the plate and the seek bar from the data and attaches the plate
        // listener; updateDisplayInfo then draws the first preview.
        selectElement(MSG_1);
        updateDisplayInfo();
    }

    private void updateDisplayInfo() {
        // Restyles both messages, both lines and both value views from the data in one call, with
        // mLineWidth passed along as the line base.
        TimeComponentFragment.setBatteryTemperatureStyle(mBatteryTemperatureData, mLineWidth,
                mEtMsg1, mTvLine1, mTvElectricity, mEtMsg2, mTvLine2, mTvTemperature);
    }

    @Override
    public void onClick(View v) {
        // Matches by reference. A view that is not in the array changes nothing.
        for (int i = 0; i < mTips.length; i++) {
            if (mTips[i] == v) {
                selectElement(i);
            }
        }
    }

    /**
     * 选中一个元素：取色板和滚动条换成它的值。线没有阴影，所以隐藏取色板的标签。
     * 设置期间取下取色板的监听，setShadowRadius 引起的回调不会改动数据。
     */
    private void selectElement(int element) {
        mSelectElement = element;
        for (int i = 0; i < mTips.length; i++) {
            // The selected tip gets the highlight color and all other tips turn gray.
            mTips[i].setTextColor(i == element ? getResources().getColor(R.color.head_text_elect_text_color_1) : Color.GRAY);
        }
        BatteryTemperatureData data = mBatteryTemperatureData;
        mColorPlateView.setColorPlateListener(null);
        switch (element) {
            case MSG_1:
                showElement(data.getBatteryMsgFontColor(), data.isBatteryMsgFontShadow(), data.getBatteryMsgFontShadowColor(),
                        data.getBatteryMsgFontShadowRadius(), data.getBatteryMsgFontSize());
                break;
            case MSG_2:
                showElement(data.getTemperatureMsgFontColor(), data.isTemperatureMsgFontShadow(), data.getTemperatureMsgFontShadowColor(),
                        data.getTemperatureMsgFontShadowRadius(), data.getTemperatureMsgFontSize());
                break;
            case LINE_1:
                // Lines have no shadow, so false and zeros fill the shadow slots; the plate's
                // shadow tab is hidden below.
                showElement(data.getBatteryLineColor(), false, 0, 0, data.getBatteryLineLength());
                break;
            case LINE_2:
                showElement(data.getTemperatureLineColor(), false, 0, 0, data.getTemperatureLineLength());
                break;
            case BATTERY:
                showElement(data.getBatteryFontColor(), data.isBatteryFontShadow(), data.getBatteryFontShadowColor(),
                        data.getBatteryFontShadowRadius(), data.getBatteryFontSize());
                break;
            // The default branch serves TEMPERATURE (index 5) and any index outside the constants.
            default:
                showElement(data.getTemperatureFontColor(), data.isTemperatureFontShadow(), data.getTemperatureFontShadowColor(),
                        data.getTemperatureFontShadowRadius(), data.getTemperatureFontSize());
                break;
        }
        // Reads mSelectElement, which was set at the top of this method.
        mColorPlateView.getLlPlateTab().setVisibility(isLine() ? View.GONE : View.VISIBLE);
        mColorPlateView.setColorPlateListener(this);
    }

    private void showElement(int color, boolean isShadow, int shadowColor, float shadowRadius, int sizeOrLength) {
        // The plate listener is null during this call, so these plate setters reach no callback
        // here. The seek bar listener stays attached; see onProgressChanged.
        mColorPlateView.setSelectIndex(color);
        mColorPlateView.setShadowIndex(shadowColor);
        mColorPlateView.setShadowRadius(shadowRadius);
        mColorPlateView.setShadow(isShadow);
        mFontSeekBar.setProgress(sizeOrLength);
    }

    private boolean isLine() {
        return mSelectElement == LINE_1 || mSelectElement == LINE_2;
    }

    private void setSizeOrLength(int progress) {
        // The same progress value means a font size for the four text elements and a length for
        // the two lines.
        switch (mSelectElement) {
            case MSG_1:
                mBatteryTemperatureData.setBatteryMsgFontSize(progress);
                break;
            case MSG_2:
                mBatteryTemperatureData.setTemperatureMsgFontSize(progress);
                break;
            case LINE_1:
                mBatteryTemperatureData.setBatteryLineLength(progress);
                break;
            case LINE_2:
                mBatteryTemperatureData.setTemperatureLineLength(progress);
                break;
            case BATTERY:
                mBatteryTemperatureData.setBatteryFontSize(progress);
                break;
            default:
                mBatteryTemperatureData.setTemperatureFontSize(progress);
                break;
        }
    }

    /**
     * 选普通颜色去掉阴影，选荧光颜色或半径加上阴影
     */
    @Override
    public void updateColor(int position) {
        // The position is stored as given, and selectElement later passes it back to
        // setSelectIndex. Lines only get the color, because they have no shadow flag.
        switch (mSelectElement) {
            case MSG_1:
                mBatteryTemperatureData.setBatteryMsgFontShadow(false);
                mBatteryTemperatureData.setBatteryMsgFontColor(position);
                break;
            case MSG_2:
                mBatteryTemperatureData.setTemperatureMsgFontShadow(false);
                mBatteryTemperatureData.setTemperatureMsgFontColor(position);
                break;
            case LINE_1:
                mBatteryTemperatureData.setBatteryLineColor(position);
                break;
            case LINE_2:
                mBatteryTemperatureData.setTemperatureLineColor(position);
                break;
            case BATTERY:
                mBatteryTemperatureData.setBatteryFontShadow(false);
                mBatteryTemperatureData.setBatteryFontColor(position);
                break;
            default:
                mBatteryTemperatureData.setTemperatureFontShadow(false);
                mBatteryTemperatureData.setTemperatureFontColor(position);
                break;
        }
        updateDisplayInfo();
    }

    @Override
    public void updateShadowColor(int position) {
        // There are no cases for the two lines, because their shadow tab is hidden. A call while a
        // line is selected changes no data but still redraws.
        switch (mSelectElement) {
            case MSG_1:
                mBatteryTemperatureData.setBatteryMsgFontShadow(true);
                mBatteryTemperatureData.setBatteryMsgFontShadowColor(position);
                break;
            case MSG_2:
                mBatteryTemperatureData.setTemperatureMsgFontShadow(true);
                mBatteryTemperatureData.setTemperatureMsgFontShadowColor(position);
                break;
            case BATTERY:
                mBatteryTemperatureData.setBatteryFontShadow(true);
                mBatteryTemperatureData.setBatteryFontShadowColor(position);
                break;
            case TEMPERATURE:
                mBatteryTemperatureData.setTemperatureFontShadow(true);
                mBatteryTemperatureData.setTemperatureFontShadowColor(position);
                break;
        }
        updateDisplayInfo();
    }

    @Override
    public void updateShadowRadius(float shadowRadius) {
        // As with the shadow color, a radius change turns the shadow on, for the four text
        // elements only.
        switch (mSelectElement) {
            case MSG_1:
                mBatteryTemperatureData.setBatteryMsgFontShadow(true);
                mBatteryTemperatureData.setBatteryMsgFontShadowRadius(shadowRadius);
                break;
            case MSG_2:
                mBatteryTemperatureData.setTemperatureMsgFontShadow(true);
                mBatteryTemperatureData.setTemperatureMsgFontShadowRadius(shadowRadius);
                break;
            case BATTERY:
                mBatteryTemperatureData.setBatteryFontShadow(true);
                mBatteryTemperatureData.setBatteryFontShadowRadius(shadowRadius);
                break;
            case TEMPERATURE:
                mBatteryTemperatureData.setTemperatureFontShadow(true);
                mBatteryTemperatureData.setTemperatureFontShadowRadius(shadowRadius);
                break;
        }
        updateDisplayInfo();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        // 三种字体时依次为 0、1、2、0
        mFontIndex++;
        // The >= test also resets a stored index that lies above the range.
        if (mFontIndex >= AppFontContact.FONT_NAME.length) {
            mFontIndex = 0;
        }
        mBatteryTemperatureData.setBatteryFontName(mFontIndex);
        updateDisplayInfo();
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // The preference records whether the widget is displayed: cancel stores false and use
        // stores true, and both then close the activity.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_TWO, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_TWO, true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * 空的提示文字不覆盖保存的文字
     */
    @Override
    public void onPause() {
        super.onPause();
        // onPause runs before onDestroy, so these values are saved before the update broadcast
        // goes out.
        if (!StringHelper.isEditTextEmpty(mEtMsg1)) {
            mBatteryTemperatureData.setBatteryMsg(StringHelper.getEditTextContent(mEtMsg1));
        }
        if (!StringHelper.isEditTextEmpty(mEtMsg2)) {
            mBatteryTemperatureData.setTemperatureMsg(StringHelper.getEditTextContent(mEtMsg2));
        }
        // Writes every style value, including those changed by the plate and seek bar callbacks.
        mBatteryTemperatureData.saveData();
    }

    /**
     * TemperatureFragment 用 registerReceiver 注册，所以用 Context.sendBroadcast 而不是 LocalBroadcastManager
     */
    @Override
    public void onDestroy() {
        // Sent on every destroy, whether or not anything changed.
        getActivity().sendBroadcast(new Intent(AppBroadcastAction.UPDATE_BATTERY_TEMPERATURE_ACTION));
        super.onDestroy();
    }
}
