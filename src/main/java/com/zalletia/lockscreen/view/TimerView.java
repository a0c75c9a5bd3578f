/*
 * Shows a day count between the current time and a set date, refreshed about once a second while
 * the view is attached to a window. A background thread posts TIME_MSG each second, and the
 * Handler calls updateTimeDisplay, which sets the text from TimeHelper.getIntervalDays. isDown
 * chooses the argument order: current time first and the date second, or the reverse. Attaching to
 * a window starts the ticker and detaching stops it.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalletia.lockscreen.utils.TimeHelper;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerView extends TextView {

    private static final long TIME_OUT = 1000;

    private static final int TIME_MSG = 1;

    /**
     * Marked volatile so the ticker thread sees stopTime's null, or a newer thread, and leaves its
     * loop. Nothing in this class interrupts the thread, so this field is its only stop signal.
     */
    private volatile Thread mTimeThread;

    private boolean isDown = false;

    private Date mDate;

    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the view, and setText runs on that thread.
     */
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

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes effect on the next tick, within about a second.
     */
    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setTime(Date date) {
        mDate = date;
    }

    public void startTime() {
        // Each call starts a new thread, and a loop runs only while its thread is mTimeThread, so
        // stopTime or the next startTime ends the loop before it.
        mTimeThread = new Thread() {
            @Override
            public void run() {
                while (mTimeThread == this) {
                    try {
                        if (handler != null) {
                            handler.sendEmptyMessage(TIME_MSG);
                        }
                        // The loop condition is checked only after this sleep, so a stop can take
                        // up to one TIME_OUT to end the thread.
                        sleep(TIME_OUT);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mTimeThread.start();
    }

    /**
     * Clearing mTimeThread ends the loop after its current sleep. Removing TIME_MSG drops updates
     * that were posted but not yet handled.
     */
    public void stopTime() {
        mTimeThread = null;
        if (handler != null) {
            handler.removeMessages(TIME_MSG);
        }
    }

    private void updateTimeDisplay() {

        Date current = new Date();
        String days;
        if (isDown) {
            if (mDate == null) {
                // The fallback is given in epoch seconds, and the long literal keeps the multiply
                // by 1000 in long arithmetic. It is stored in mDate, so later ticks reuse it until
                // setTime replaces it.
                mDate = new Date(1426982400L * 1000);
            }
            days = TimeHelper.getIntervalDays(current, mDate);
        } else {
            if (mDate == null) {
                mDate = new Date(1395446400L * 1000);
            }
            // The argument order is the reverse of the down branch, with the stored date passed
            // first.
            days = TimeHelper.getIntervalDays(mDate, current);
        }
        setText(days);
    }

    private void downClock() {

    }

    private void upClock() {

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
