/*
 * Inflates include_normal_day_view into itself and keeps its message text and TimerView, which the
 * getters hand out as they are.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

/**
 * 描述：倒计时组件，一行说明文字加一个 TimerView（include_normal_day_view）。The owners style both
 * through the getters; the TimerView ticks while attached to a window.
 */
public class NormalDayView extends FrameLayout {

    private TextView mTvMsg;

    private TimerView mTimerView;

    public NormalDayView(Context context) {
        this(context, null);
    }

    public NormalDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this FrameLayout, so the
        // findViewById calls below search them; an id missing from the layout would leave its
        // field null.
        LayoutInflater.from(getContext()).inflate(R.layout.include_normal_day_view, this, true);
        mTvMsg = findViewById(R.id.tv_msg);
        mTimerView = findViewById(R.id.timer_view);
    }

    public TextView getTvMsg() {
        return mTvMsg;
    }

    public TimerView getTimerView() {
        return mTimerView;
    }
}
