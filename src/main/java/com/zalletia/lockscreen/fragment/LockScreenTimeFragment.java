/*
 * Lets the user set the lock screen clock's font, font size, text color and text shadow, and
 * previews each change on both the date and the time text of a ClockTimeView. All settings live in
 * one LockScreenData, which setUpViewComponent loads once the views are bound. The seek bar, the
 * font button and the ColorPlateView callbacks each change that object and then call an update
 * helper to redraw the preview. The data is saved in onPause, and onDestroy sends the local
 * UPDATE_LOCK_SCREEN_ACTION broadcast. The cancel and use buttons store a boolean under
 * IS_CHECK_ONE and finish the host activity.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

public class LockScreenTimeFragment extends BaseFragment implements ColorPlateListener{

    /**
     * Kept from ButterKnife.bind in onCreateView so onDestroyView can release the bindings, which
     * also sets the bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.clock_time_view)
    ClockTimeView mClockTimeView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;

    /**
     * Created with the fragment, not with its view, so the edited values survive view recreation.
     * getData fills it and saveData stores it.
     */
    private LockScreenData mLockScreenData = new LockScreenData();
    /**
     * Font index that onChangeFont cycles through, seeded from the stored data in
     * setUpViewComponent.
     */
    private int mFontNameIndex;

    public static LockScreenTimeFragment newInstance() {
        return new LockScreenTimeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_lock_screen_time, container, false);

        // 绑定视图
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化视图
        setUpViewComponent();
    }

    /**
     * getData runs first so the helpers and the color plate below show the stored values, not
     * those of a fresh LockScreenData.
     */
    private void setUpViewComponent() {
        mLockScreenData.getData();

        updateFont();
        updateFontSize();
        // The progress is set before the seek bar listener is registered below, so this initial
        // position is not written back through onProgressChanged.
        updateSeekBar();
        updateTextDisplay();

        mFontNameIndex = mLockScreenData.getFontName();

        // The plate receives the stored color index, shadow color index, radius and shadow flag so
        // its selection matches the preview. This fragment becomes its listener only after that.
        mColorPlateView.setSelectIndex(mLockScreenData.getColor());
        mColorPlateView.setShadowIndex(mLockScreenData.getShadowColor());
        mColorPlateView.setShadowRadius(mLockScreenData.getShadowRadius());

        mColorPlateView.setShadow(mLockScreenData.isShadow());

        mColorPlateView.setColorPlateListener(this);

        // 设置字体大小滚动条监听事件
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress becomes the font size, so the seek bar's range is the range of
                // sizes. Both text views are resized on each change.
                mLockScreenData.setFontSize(progress);
                updateFontSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and the update helpers' null checks turn them
        // into no-ops.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the settings stored even when the fragment is paused without
        // being destroyed.
        if (mLockScreenData != null) {
            mLockScreenData.saveData();
        }
    }

    /**
     * onPause runs before onDestroy, so the data is already saved when the update broadcast goes
     * out. getActivity() is still attached at this point.
     */
    @Override
    public void onDestroy() {
        // 发送更新锁屏数据广播
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppBroadcastAction.UPDATE_LOCK_SCREEN_ACTION));

        super.onDestroy();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        // Wraps past the last font name. Example: with three names the index goes 1 to 2, then 2
        // to 3, which is reset to 0.
        mFontNameIndex++;
        if (mFontNameIndex == AppFontContact.FONT_NAME.length) {
            mFontNameIndex = 0;
        }
        mLockScreenData.setFontName(mFontNameIndex);
        updateFont();
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // Both buttons report RESULT_CANCELED, so the only thing that differs between them is the
        // IS_CHECK_ONE flag stored here.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_ONE, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_ONE, true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * 更改字体
     */
    private void updateFont() {
        // An index at or past FONT_NAME's length leaves both typefaces unchanged. The date and
        // time always get the same typeface.
        if (mClockTimeView != null && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }
    }

    /**
     * 调整字体大小
     */
    private void updateFontSize() {
        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
        }
    }

    /**
     * 更新字体大小滚动条位置
     */
    private void updateSeekBar() {
        // Only called during setup. Later size changes come from the seek bar itself.
        if (mFontSeekBar != null) {
            mFontSeekBar.setProgress(mLockScreenData.getFontSize());
        }
    }

    /**
     * 更新字体颜色
     */
    private void updateTextDisplay() {
        if (mClockTimeView != null) {

            // With shadow on, the text color is set with a false flag and then the shadow is
            // applied with its radius and color. With shadow off, the flag is true and no shadow
            // call is made. The color indices go into COLOR_PLATE_COLOR unchecked, so an
            // out-of-range index throws ArrayIndexOutOfBoundsException.
            if (mLockScreenData.isShadow()) {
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

    @Override
    public void updateColor(int index) {
        // Picking a plain color turns shadow mode off, while picking a shadow color or radius
        // turns it on, so the latest plate action decides the mode. Example: choosing color 3 and
        // then shadow color 1 gives text color 3 with a color-1 shadow.
        LogUtil.d(TAG, "updateColor --> color = " + index);
        mLockScreenData.setShadow(false);
        mLockScreenData.setColor(index);
        updateTextDisplay();
    }

    @Override
    public void updateShadowColor(int index) {
        LogUtil.d(TAG, "updateShadowColor --> color = " + index);
        mLockScreenData.setShadow(true);
        mLockScreenData.setShadowColor(index);
        updateTextDisplay();
    }

    @Override
    public void updateShadowRadius(float radius) {
        LogUtil.d(TAG, "updateShadowRadius --> radius = " + radius);
        mLockScreenData.setShadow(true);
        mLockScreenData.setShadowRadius(radius);
        updateTextDisplay();
    }
}
