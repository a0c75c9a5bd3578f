/*
 * Edit screen for the bar-code text element. It loads a BarCodeData and shows its message twice,
 * in an editable field and in a TextView drawn with a bar-code font. A seek bar changes the font
 * size, and a ColorPlateView changes color and shadow. Every change is written into mBarCodeData
 * and redrawn by updateDisplayInfo, but it is persisted only in onPause through saveData. The two
 * buttons record the enabled state under IS_CHECK_SIX and close the host activity, and onDestroy
 * broadcasts UPDATE_BAR_CODE_ACTION, which BarCodeFragment answers by redrawing.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

public class BarCodeChangeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.tv_bar_code)
    TextView mTvBarCode;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.btn_change_font)
    Button mBtnChangeFont;

    /**
     * Single working copy shared by the seek-bar listener, the color callbacks and onPause;
     * setUpViewComponent fills it through getData.
     */
    private BarCodeData mBarCodeData = new BarCodeData();

    public static BarCodeChangeFragment newInstance() {
        return new BarCodeChangeFragment();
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bar_code_change, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpViewComponent();
    }

    /**
     * description：初始化用户界面数据
     */
    private void setUpViewComponent() {
        // Must run first, because every view below is initialized from this data.
        mBarCodeData.getData();
        mBtnChangeFont.setVisibility(View.GONE);
        // The listener is attached before the setProgress call below, so restoring the saved size
        // also goes through it. The bar-code text is drawn at three times the chosen size:
        // progress 20 gives 20 for the message and 60 for the bar code.
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 记录字体大小
                mBarCodeData.setFontSize(progress);
                FontHelper.setFontSize(mBarCodeData.getFontSize(), mEtMsg);
                FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mTvBarCode);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // SeekBar clamps the value to its range and calls the listener only when the progress
        // actually changes, so an out-of-range saved size is replaced here by the clamped one.
        mFontSeekBar.setProgress(mBarCodeData.getFontSize());

        mColorPlateView.setShadowRadius(mBarCodeData.getShadowRadius());
        mColorPlateView.setShadow(mBarCodeData.isShadow());
        mColorPlateView.setShadowIndex(mBarCodeData.getShadowColor());
        mColorPlateView.setSelectIndex(mBarCodeData.getColor());
        mColorPlateView.setColorPlateListener(this);

        // Both views start with the same message. Typing later changes only the EditText, and
        // onPause takes the text from it.
        mEtMsg.setText(mBarCodeData.getMsg());
        mTvBarCode.setText(mBarCodeData.getMsg());

        // Applies the font asset by file name to the bar-code TextView only; the message field
        // keeps its normal typeface.
        FontHelper.setTypeface("tiaoxingma.ttf", mTvBarCode);

        // 加载用户设置，同步到界面
        updateDisplayInfo();
    }

    /**
     * description：更新显示界面字体和颜色等
     */
    private void updateDisplayInfo() {
        // Color and shadow values are indices into COLOR_PLATE_COLOR and must lie within it, or
        // this throws. With shadow off, the overload taking true clears the shadow and sets the color.
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mEtMsg);
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mTvBarCode);
        if (mBarCodeData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mTvBarCode);
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mTvBarCode);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mTvBarCode);
        }
    }

    /**
     * description：更新字符颜色
     *
     * @param index 颜色下标
     */
    @Override
    public void updateColor(int index) {
        // Choosing a text color switches the shadow off, so the redraw takes the no-shadow branch.
        mBarCodeData.setShadow(false);
        mBarCodeData.setColor(index);
        updateDisplayInfo();
    }

    /**
     * description：更新阴影颜色
     *
     * @param index 颜色下标
     */
    @Override
    public void updateShadowColor(int index) {
        // Picking a shadow color turns the shadow back on, so the next redraw applies it with the
        // stored radius.
        mBarCodeData.setShadow(true);
        mBarCodeData.setShadowColor(index);
        updateDisplayInfo();
    }

    /**
     * description：更新阴影半径
     *
     * @param radius 阴影半径
     */
    @Override
    public void updateShadowRadius(float radius) {
        // As in updateShadowColor, changing the radius re-enables the shadow.
        mBarCodeData.setShadow(true);
        mBarCodeData.setShadowRadius(radius);
        updateDisplayInfo();
    }

    /**
     * description：点击取消显示按钮，取消使用并关闭
     */
    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // Stores the disabled flag right away; the style edits are still saved afterwards by
        // onPause.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_SIX, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * description：点击启用显示按钮，启用并关闭
     */
    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        // Stores the enabled flag before finishing; the edited style is saved by onPause as the
        // activity closes.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_SIX, true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An emptied field leaves the previous message in place instead of saving an empty one.
        if (!StringHelper.isEditTextEmpty(mEtMsg)) {
            mBarCodeData.setMsg(StringHelper.getEditTextContent(mEtMsg));
        }
        if (mBarCodeData != null) {
            // Persists everything, including color and size changes that until now lived only in
            // memory.
            mBarCodeData.saveData();
        }
    }

    @Override
    public void onDestroy() {
        // Sent in onDestroy, after onPause has already called saveData; BarCodeFragment answers
        // this action by re-running its updateDisplayInfo.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppBroadcastAction.UPDATE_BAR_CODE_ACTION));
        super.onDestroy();
    }

}
