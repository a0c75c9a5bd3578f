/*
 * Lets the user edit a count-up display: a message and a timer whose start date, colors, shadow,
 * font and sizes come from a PositiveTimeData loaded when the view is created. Seek bars, color
 * plate callbacks and the font button each change that data object and restyle the message and
 * timer views at once. Tapping the timer opens a date dialog that writes the chosen day back as an
 * eight-digit yyyyMMdd string. Edits are saved in onPause, and onDestroy then sends
 * UPDATE_POSITIVE_ACTION as a local broadcast.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Positive timer Display
 */

public class PositiveTimeFragment extends BaseFragment implements ColorPlateListener {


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
     * The single editable model for this screen; each UI change is written here first and the
     * views are restyled from its getters, so the stored data and what is shown stay in step.
     */
    private PositiveTimeData mPositiveTimeData = new PositiveTimeData();
    /**
     * Position in AppFontContact.FONT_NAME for the timer typeface; it is seeded from the stored
     * font in setUpViewComponent and advanced by onChangeFont.
     */
    private int mTimeFontIndex = 0;

    public PositiveTimeFragment() {
    }

    public static PositiveTimeFragment newInstance() {
        return new PositiveTimeFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_positive_time, container, false);
        // Fills the @BindView fields and the @OnClick handlers from rootView; those fields are
        // null until this runs, so nothing earlier in the lifecycle may touch them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so every bound view is already available.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Loads the stored values into the model; every getter used below depends on this
        // happening first.
        mPositiveTimeData.getData();
        mTimerView.setDown(false);
        // The second seek bar controls the timer's text size and is made visible from code here.
        mFontSeekBar2.setVisibility(View.VISIBLE);
        mColorPlateView.setColorPlateListener(this);
        mTimeFontIndex = mPositiveTimeData.getTimeFontName();
        // Listeners are attached before updateUiDisplay, so its setProgress calls may fire
        // onProgressChanged with the stored sizes, which writes the same values back and applies
        // them again.
        setSeekBarListener();
        updateUiDisplay();
    }


    private void setSeekBarListener() {
        // Message size: the progress goes into the model and is read back before being applied, so
        // the view shows whatever value the model keeps.
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPositiveTimeData.setMsgFontSize(progress);
                FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mEtMsg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Timer text size, handled the same way as the message size.
        mFontSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPositiveTimeData.setTimeFontSize(progress);
                FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mTimerView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Tapping the timer opens the date dialog that sets the start date.
        mTimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
    }


    /**
     * Pushes every stored setting to the views. Color and shadow values are indices into
     * AppColorContact.COLOR_PLATE_COLOR, so a stored index outside that array throws here.
     */
    private void updateUiDisplay() {
        mEtMsg.setText(mPositiveTimeData.getMsg());
        mColorPlateView.setSelectIndex(mPositiveTimeData.getColor());
        // With the shadow on, the plate shows the shadow choices and both views get the text color
        // followed by the shadow. With it off, only the color is applied, through setFontColor.
        if (mPositiveTimeData.isShadow()) {
            mColorPlateView.setShadow(true);
            mColorPlateView.setShadowIndex(mPositiveTimeData.getShadowColor());
            mColorPlateView.setShadowRadius(mPositiveTimeData.getShadowRadius());
            mEtMsg.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            mTimerView.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));

            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);
        } else {
            mColorPlateView.setShadow(false);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mEtMsg);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mTimerView);
        }
        // The font index selects from AppFontContact.FONT_NAME; only the timer takes this
        // typeface, not the message.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mTimerView);
        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mEtMsg);
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mTimerView);
        mFontSeekBar.setProgress(mPositiveTimeData.getMsgFontSize());
        mFontSeekBar2.setProgress(mPositiveTimeData.getTimeFontSize());
        // The stored yyyyMMdd string is converted by TimeHelper.getStrDate into what
        // TimerView.setTime takes.
        mTimerView.setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void updateColor(int index) {
        mPositiveTimeData.setShadow(false);
        mPositiveTimeData.setColor(index);
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                mEtMsg);
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                mTimerView);
    }

    @Override
    public void updateShadowColor(int index) {
        mPositiveTimeData.setShadow(true);
        mPositiveTimeData.setShadowColor(index);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);
    }

    @Override
    public void updateShadowRadius(float radius) {
        mPositiveTimeData.setShadow(true);
        mPositiveTimeData.setShadowRadius(radius);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {

        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_THREE, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {

        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_THREE, true);

        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        // Cycles through FONT_NAME and wraps around: with three fonts, index 2 becomes 3, which is
        // reset to 0.
        mTimeFontIndex++;
        if (mTimeFontIndex >= AppFontContact.FONT_NAME.length) {
            mTimeFontIndex = 0;
        }
        mPositiveTimeData.setTimeFontName(mTimeFontIndex);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mTimerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPositiveTimeData != null) {
            // Empty text leaves the previously stored message in place, so clearing the field does
            // not erase it. Non-empty text is saved trimmed.
            if (!StringHelper.isEditTextEmpty(mEtMsg)) {
                mPositiveTimeData.setMsg(mEtMsg.getText().toString().trim());
            }
            // Saving here means the data is stored before onDestroy sends its broadcast.
            mPositiveTimeData.saveData();

        }
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy while getActivity() still returns the host. Because onPause
        // has already saved, receivers of this local broadcast can read the latest values.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppBroadcastAction.UPDATE_POSITIVE_ACTION));
        super.onDestroy();

    }


    private void showTimeDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // Inflated with no parent; setView on the dialog supplies the container.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time, null, false);
        dialog.setView(rootView);
        final DatePicker datePicker = rootView.findViewById(R.id.datePicker);
        // The stored time is read as yyyyMMdd: characters 0-3 are the year, 4-5 the month and 6-7
        // the day. A month of "03" gives 3 here and 2 for the picker. A string shorter than eight
        // characters, or one with non-digits in these positions, throws.
        int year = Integer.valueOf(mPositiveTimeData.getTime().substring(0, 4));
        int month = Integer.valueOf(mPositiveTimeData.getTime().substring(4, 6));
        int day = Integer.valueOf(mPositiveTimeData.getTime().substring(6, 8));
        // stored month is 1-based, DatePicker expects 0-based
        // The shown dialog, not the builder, takes the new title once it is showing.
        final AlertDialog[] shownDialog = new AlertDialog[1];
        // The listener only retitles the dialog with the weekday of the picked day; the model
        // changes only when the positive button is pressed. It reads shownDialog[0], which
        // create() fills below before the dialog is shown.
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                shownDialog[0].setTitle(TimeHelper.getChineseWeek(dateFormat.format(calendar.getTime())));
            }
        });
        // The initial title comes from the stored date, before the picker changes anything.
        dialog.setTitle(TimeHelper.getChineseWeek(mPositiveTimeData.getTime()));
        dialog.setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The picker's month is 0-based, as Calendar.set expects, so no shift is needed
                // here. Formatting with yyyyMMdd restores the 1-based form that the substring
                // parsing above reads.
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = dateFormat.format(calendar.getTime());

                mPositiveTimeData.setTime(date);
                // The model is updated even when the timer view is null; only the on-screen
                // refresh is skipped.
                if (mTimerView != null) {
                    mTimerView.setTime(calendar.getTime());
                }
            }
        });
        // create() is stored before show() so the date listener can retitle the dialog that is
        // actually showing.
        shownDialog[0] = dialog.create();
        shownDialog[0].show();
    }
}
