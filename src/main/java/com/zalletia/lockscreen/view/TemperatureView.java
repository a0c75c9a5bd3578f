/*
 * Inflates include_temperature_view into itself and holds six TextViews from it: two captions, two
 * line views, and the battery and temperature values. Each getter returns the held view itself.
 * The two setters write the given string as is, with no formatting, so the caller builds the
 * finished text.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

/**
 * 描述：电池和温度组件（include_temperature_view）：两栏，各有提示文字、数值和底下的水平线。
 * The owners style every part through the getters and set the line widths through the lines'
 * layout params; the figures come from the battery broadcast through setElectricity and
 * setTemperature.
 */
public class TemperatureView extends FrameLayout {

    private TextView mTvMsg1;
    private TextView mTvMsg2;
    private TextView mTvLine1;
    private TextView mTvLine2;
    private TextView mTvElectricity;
    private TextView mTvTemperature;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this FrameLayout, so the lookups
        // below find them; an id absent from the layout leaves its field null, and its getter then
        // returns null.
        LayoutInflater.from(getContext()).inflate(R.layout.include_temperature_view, this, true);
        mTvMsg1 = findViewById(R.id.tv_msg_1);
        mTvMsg2 = findViewById(R.id.tv_msg_2);
        mTvLine1 = findViewById(R.id.tv_line_1);
        mTvLine2 = findViewById(R.id.tv_line_2);
        mTvElectricity = findViewById(R.id.tv_electricity);
        mTvTemperature = findViewById(R.id.tv_temperature);
    }

    public TextView getTvMsg1() {
        return mTvMsg1;
    }

    public TextView getTvMsg2() {
        return mTvMsg2;
    }

    public TextView getTvLine1() {
        return mTvLine1;
    }

    public TextView getTvLine2() {
        return mTvLine2;
    }

    public TextView getTvElectricity() {
        return mTvElectricity;
    }

    public TextView getTvTemperature() {
        return mTvTemperature;
    }

    /**
     * 电量，如 "45%"
     */
    public void setElectricity(String electricity) {
        mTvElectricity.setText(electricity);
    }

    /**
     * 温度，如 "31°C"
     */
    public void setTemperature(String temperature) {
        mTvTemperature.setText(temperature);
    }
}
