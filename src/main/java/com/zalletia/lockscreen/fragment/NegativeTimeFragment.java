/*
 * Lets the user edit a countdown display made of a message and a target date, then persists it.
 * setUpViewComponent loads a NegativeTimeData entity, wires the seek bars, colour plate and timer
 * click, and then updateUiDisplay pushes every stored setting onto the views. Each later user
 * action writes to the same entity first and then restyles the message EditText and TimerView from
 * it. The entity is saved in onPause. A local broadcast goes out in onDestroy so other components
 * can reload the saved values.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NegativeTimeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.et_msg)
    EditText mEtMsg;

    @BindView(R.id.timer_view)
    TimerView mTimerView;

    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;

    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;

    @BindView(R.id.font_seek_bar_2)
    SeekBar mFontSeekBar2;

    /**
     * Single in-memory copy of the display settings, shared by every listener in this fragment; it
     * is filled by getData in setUpViewComponent and written back by saveData in onPause.
     */
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();

    /**
     * Working copy of the timer font index, seeded from the stored value, so onChangeFont can step
     * through fonts without rereading the entity.
     */
    private int mTimeFontIndex = 0;

    public static NegativeTimeFragment newInstance() {
        return new NegativeTimeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_positive_time, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpViewComponent();
    }

    /**
     * The entity must be loaded before mTimeFontIndex is seeded and before updateUiDisplay runs,
     * otherwise both would use the entity's default values.
     */
    private void setUpViewComponent() {
        mNegativeTimeData.getData();
        mFontSeekBar2.setVisibility(View.VISIBLE);
        mColorPlateView.setColorPlateListener(this);
        mTimerView.setDown(true);
        mTimeFontIndex = mNegativeTimeData.getTimeFontName();
        // Listeners are attached before updateUiDisplay, so its setProgress calls can fire
        // onProgressChanged; that only writes the same stored size back into the entity.
        setSeekBarListener();
        updateUiDisplay();
    }

    private void setSeekBarListener() {
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The slider position is stored as the message font size and then read back from
                // the entity, so the view always shows what will be saved.
                mNegativeTimeData.setMsgFontSize(i);
                FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mEtMsg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mFontSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same pattern for the second slider, which drives the timer's font size.
                mNegativeTimeData.setTimeFontSize(i);
                FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mTimerView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the timer is the only way to change the target date.
                showTimeDialog();
            }
        });
    }

    /**
     * Colours and shadow colours are stored as indexes into AppColorContact.COLOR_PLATE_COLOR and
     * resolved through resources here, so a stored index outside that array would throw.
     */
    private void updateUiDisplay() {
        mEtMsg.setText(mNegativeTimeData.getMsg());
        mColorPlateView.setSelectIndex(mNegativeTimeData.getColor());
        // With shadow on, the plate is told the shadow index and radius, and both views get the
        // text colour plus a shadow; otherwise only the colour is applied, with true passed to
        // setFontColor.
        if (mNegativeTimeData.isShadow()) {
            mColorPlateView.setShadow(true);
            mColorPlateView.setShadowIndex(mNegativeTimeData.getShadowColor());
            mColorPlateView.setShadowRadius(mNegativeTimeData.getShadowRadius());

            mEtMsg.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mTimerView.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));

            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
        } else {
            mColorPlateView.setShadow(false);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mTimerView);
        }

        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mTimerView);

        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mEtMsg);
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mTimerView);

        mFontSeekBar.setProgress(mNegativeTimeData.getMsgFontSize());
        mFontSeekBar2.setProgress(mNegativeTimeData.getTimeFontSize());
        // The timer is given the result of TimeHelper.getStrDate applied to the stored date
        // string.
        mTimerView.setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void updateColor(int index) {
        // Choosing a plain colour clears the shadow flag in the entity, so the next
        // updateUiDisplay takes the no-shadow branch.
        mNegativeTimeData.setShadow(false);
        mNegativeTimeData.setColor(index);
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mEtMsg);
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mTimerView);
    }

    @Override
    public void updateShadowColor(int index) {
        // Picking a shadow colour or a radius turns the shadow flag back on; both handlers reapply
        // the shadow using the entity's current radius and shadow colour together.
        mNegativeTimeData.setShadow(true);
        mNegativeTimeData.setShadowColor(index);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
    }

    @Override
    public void updateShadowRadius(float radius) {
        mNegativeTimeData.setShadow(true);
        mNegativeTimeData.setShadowRadius(radius);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // Records in preferences, under IS_CHECK_FOUR, whether this display was chosen: false here
        // and true in onUseDisplay.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_FOUR, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_FOUR, true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        // Cycles with wrap-around: with three fonts, index 2 becomes 3, which is not below the
        // length, so it resets to 0.
        mTimeFontIndex++;
        if (mTimeFontIndex >= AppFontContact.FONT_NAME.length) {
            mTimeFontIndex = 0;
        }
        mNegativeTimeData.setTimeFontName(mTimeFontIndex);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mTimerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A blank message is not saved, so clearing the field keeps the previously stored text.
        // saveData runs either way, persisting size, colour, font and date changes.
        if (null != mNegativeTimeData) {
            if (!StringHelper.isEditTextEmpty(mEtMsg)) {
                mNegativeTimeData.setMsg(mEtMsg.getText().toString().trim());
            }
            mNegativeTimeData.saveData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after the fragment is gone so listeners for UPDATE_NEGATIVE_ACTION reload the data
        // saved in onPause.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppBroadcastAction.UPDATE_NEGATIVE_ACTION));
    }

    private void showTimeDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time, null, false);
        dialog.setView(rootView);
        final DatePicker datePicker = rootView.findViewById(R.id.datePicker);

        // stored time is in yyyyMMdd form
        int year = Integer.valueOf(mNegativeTimeData.getTime().substring(0, 4));
        // The stored string needs at least eight digits for these substrings. DatePicker months
        // are zero-based, so a stored "03" becomes 2.
        int month = Integer.valueOf(mNegativeTimeData.getTime().substring(4, 6)) - 1;
        int day = Integer.valueOf(mNegativeTimeData.getTime().substring(6, 8));
        // A null listener means picker changes are only read when the positive button is pressed.
        datePicker.init(year, month, day, null);
        // The dialog title is derived from the stored date string via TimeHelper.getChineseWeek
        // and is not updated while the picker moves.
        dialog.setTitle(TimeHelper.getChineseWeek(mNegativeTimeData.getTime()));
        dialog.setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                int year = datePicker.getYear();
                // getMonth is zero-based, matching Calendar.set, so no adjustment is needed here.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                // The Calendar starts at the current moment and only year, month and day are
                // replaced; the yyyyMMdd format drops the time of day before storing.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String date = format.format(calendar.getTime());
                // The entity and the timer view are both updated; the new date is persisted only
                // when onPause calls saveData.
                mNegativeTimeData.setTime(date);
                mTimerView.setTime(calendar.getTime());
            }
        });
        dialog.create().show();
    }
}
