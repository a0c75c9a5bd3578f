/*
 * Inflates a layout holding two text views into this frame, gives the bar code text view a font
 * loaded by FontHelper from a named font file, and starts both views with the same fixed date
 * string. Callers change what is shown through the two getters.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.utils.FontHelper;

public class BarCodeView extends FrameLayout {

    private static final String BAR_CODE_FONT_NAME = "tiaoxingma.ttf";

    @BindView(R.id.tv_bar_code)
    TextView mTvBarCode;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    public BarCodeView(Context context) {
        this(context, null);
    }

    public BarCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflater adds the layout as a child of this frame, so binding
        // must follow before either field is touched.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_bar_code_view, this, true);
        ButterKnife.bind(this, view);

        // The font is applied only to the bar code view, so the same date text appears in bar code
        // glyphs there and as plain digits in the birthday view.
        FontHelper.setTypeface(BAR_CODE_FONT_NAME, mTvBarCode);
        mTvBarCode.setText("1983-12-12");
        mTvBirthday.setText("1983-12-12");
    }

    public TextView getTvBarCode() {
        return mTvBarCode;
    }

    public TextView getTvBirthday() {
        return mTvBirthday;
    }
}
