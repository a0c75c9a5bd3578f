/*
 * Shows the date and time text of a ClockTimeView, styled from LockScreenData. The constructor
 * inflates the layout, binds mClockTimeView through LockViewOne_ViewBinding and runs updateUiData.
 * updateUiData calls getData on the data object, applies color and shadow, then applies typeface
 * and font size. Date and time always get the same styling, from one color, shadow, font and size
 * setting.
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
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;

public class LockViewOne extends FrameLayout {

    private LockScreenData mLockScreenData = new LockScreenData();

    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;

    public LockViewOne(Context context) {
        this(context, null);
    }

    public LockViewOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_normal_date,this,true);
        ButterKnife.bind(this, view);
        // Runs after bind so mClockTimeView is set before styling reads it.
        updateUiData();
    }

    public void updateUiData() {
        mLockScreenData.getData();
        updateTextDisplay();
        updateFont();
    }

    private void updateTextDisplay() {
        // Skips all color and shadow styling when the clock view is not bound.
        if (mClockTimeView != null) {
            if (mLockScreenData.isShadow()) {
                // In shadow mode setFontColor gets false and a shadow follows. Otherwise it gets
                // true and no shadow is set. Both branches read the color index from
                // COLOR_PLATE_COLOR.
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvTime());
            } else {
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());
            }
        }
    }

    private void updateFont() {
        // The bounds check skips only the typeface. For example, with a FONT_NAME of length 5,
        // index 5 leaves the current typeface in place while the size below is still applied. A
        // negative index is not caught here.
        if (mClockTimeView != null && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }
        // Font size is applied whether or not the font index passed its check.
        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
        }
    }
}
