/*
 * Shows the current time as two-digit hour and minute, and the date as month-day plus a weekday
 * label. While the view is attached to a window, a background thread posts a message to the
 * handler every ten seconds, and the handler rebuilds both strings from a Calendar. Attaching
 * starts the thread and detaching stops it. Stopping works by clearing the shared volatile thread
 * field that the loop checks.
 */
package com.zalletia.lockscreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.utils.TimeHelper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class ClockTimeView extends FrameLayout {

    /**
     * Volatile so the worker loop sees stopTime or a newer startTime replace it; each thread keeps
     * looping only while this field still points to itself.
     */
    private volatile Thread mTimeThread;
    private static final int TIME_MSG = 1;
    /**
     * Ten seconds in milliseconds between refreshes, so the shown minute can lag the clock by up
     * to that long.
     */
    private static final long TIME_OUT = 10 * 1000;

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_MSG) {
                updateTimeDisplay();
            } else {
                super.handleMessage(msg);
            }
        }

    };

    public ClockTimeView(Context context) {
        this(context, null);
    }

    public ClockTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_clock_time_view, this, true);
        ButterKnife.bind(this, view);
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    public TextView getTvDate() {
        return mTvDate;
    }

    /**
     * Each call starts a new worker thread, whose loop runs until stopTime or the next startTime
     * replaces it.
     */
    public void startTime() {
        mTimeThread = new Thread() {
            @Override
            public void run() {
                // Identity check: once the field is cleared or holds a newer thread, this thread
                // ends after its current sleep.
                while (mTimeThread == this) {
                    try {
                        if (handler != null) {
                            // The message is sent before sleeping, so the display refreshes as
                            // soon as the thread starts.
                            handler.sendEmptyMessage(TIME_MSG);
                        }
                        sleep(TIME_OUT);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on while the field still
                        // matches.
                        e.printStackTrace();
                    }
                }
            }
        };
        mTimeThread.start();
    }

    public void stopTime() {
        // The running thread may still wake once more, but it exits without posting;
        // removeMessages drops an update that is already queued.
        mTimeThread = null;
        if (handler != null) {
            handler.removeMessages(TIME_MSG);
        }
    }

    private void updateTimeDisplay() {

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
        // from 0 to 6, for example Wednesday 4 gives 3.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (weekDay < 0) {
            weekDay = 0;
        }
        String week = TimeHelper.WEEKS_HK[weekDay];

        int iMonth = cal.get(Calendar.MONTH);
        int iDay = cal.get(Calendar.DAY_OF_MONTH);
        int iHour = cal.get(Calendar.HOUR_OF_DAY);
        int iMinute = cal.get(Calendar.MINUTE);

        String day = new DecimalFormat("00").format(iDay);
        // MONTH is zero-based, so March arrives as 2 and is shown as "03".
        String month = new DecimalFormat("00").format(iMonth + 1);
        String hour = new DecimalFormat("00").format(iHour);
        String minute = new DecimalFormat("00").format(iMinute);

        if (mTvTime != null) {
            // For example 9:05 gives "09:05"; the width-2 padding never changes the already
            // two-digit minute.
            mTvTime.setText(String.format("%1$s:%2$2s", hour, minute));
        }

        if (mTvDate != null) {
            mTvDate.setText(String.format("%1$s-%2$s %3$s", month, day, week));
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTime();
    }
}
