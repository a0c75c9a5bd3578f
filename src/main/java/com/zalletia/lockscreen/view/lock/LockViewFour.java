/*
 * Shows a message and a day counter, held in a NormalDayView and styled from NegativeTimeData. The
 * constructor inflates the layout, binds mNormalDayView through LockViewFour_ViewBinding, puts its
 * TimerView in down mode, then runs updateUiData. updateUiData calls getData on the data object.
 * It then applies the message text, a color and shadow shared by message and timer, the timer's
 * typeface, separate font sizes, and the date the timer counts against.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class LockViewFour extends FrameLayout {

    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();

    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;

    public LockViewFour(Context context) {
        this(context, null);
    }

    public LockViewFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_normal_day, this, true);
        ButterKnife.bind(this, view);
        // Down mode makes TimerView pass the current time first to getIntervalDays. TimerView
        // reads the flag on every tick, so it only has to be set before the view starts ticking on
        // attach.
        mNormalDayView.getTimerView().setDown(true);
        updateUiData();
    }

    public void updateUiData() {
        mNegativeTimeData.getData();
        updateUiDisplay();
    }

    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mNegativeTimeData.getMsg());
        if (mNegativeTimeData.isShadow()) {
            // Message and timer get the same COLOR_PLATE_COLOR entry in both branches. Only this
            // shadow branch sets the TextView color directly before adding the shadow.
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        // getTimeFontName indexes AppFontContact.FONT_NAME and has to lie inside the array. Only
        // the timer gets this typeface.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        // Message and timer sizes come from separate settings.
        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // The timer reads this Date on its next tick, so the new target shows within about a
        // second.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }
}
