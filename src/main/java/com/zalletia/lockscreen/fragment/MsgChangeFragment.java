/*
 * Lets the user edit a message and its font size, text color and shadow, previewing them on the
 * EditText itself. A MsgData holds the values. It is loaded in setUpViewComponent, changed by the
 * seek bar and ColorPlateView callbacks, and re-applied through updateDisplayInfo. On pause,
 * non-empty text is copied into it before saving, and onDestroy sends the local UPDATE_MSG_ACTION
 * broadcast. The cancel and use buttons store a boolean under IS_CHECK_FIVE and finish the
 * activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

public class MsgChangeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.btn_change_font)
    Button mBtnChangeFont;

    /**
     * Created with the fragment, loaded by getData and stored by saveData in onPause.
     */
    private MsgData mMsgData = new MsgData();

    public static MsgChangeFragment newInstance() {
        return new MsgChangeFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_msg_change, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mMsgData.getData();
        // The font button is hidden here, and its click handler onChangeFont is empty.
        mBtnChangeFont.setVisibility(View.GONE);
        // This listener is registered before the setProgress call below, so that call may reach
        // onProgressChanged and write the stored size back unchanged.
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMsgData.setFontSize(progress);
                FontHelper.setFontSize(mMsgData.getFontSize(), mEtMsg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mFontSeekBar.setProgress(mMsgData.getFontSize());

        mColorPlateView.setShadowRadius(mMsgData.getShadowRadius());
        mColorPlateView.setShadow(mMsgData.isShadow());
        mColorPlateView.setShadowIndex(mMsgData.getShadowColor());
        mColorPlateView.setSelectIndex(mMsgData.getColor());
        mColorPlateView.setColorPlateListener(this);
        // The message text is set before updateDisplayInfo so the size and color are applied to
        // the loaded text.
        mEtMsg.setText(mMsgData.getMsg());
        updateDisplayInfo();
    }

    /**
     * 更新字体设置信息
     */
    private void updateDisplayInfo() {
        // The size is reapplied on every color or shadow change as well, not only from the seek
        // bar.
        FontHelper.setFontSize(mMsgData.getFontSize(),mEtMsg);
        // In shadow mode the two-argument setFontColor is used and then the shadow is added.
        // Otherwise the flagged form is called with true and no shadow is set. Out-of-range color
        // indices throw when indexing COLOR_PLATE_COLOR.
        if (mMsgData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]),mEtMsg);
            FontHelper.setFontShadow(mMsgData.getShadowRadius(),getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]),mEtMsg);
        } else {
            FontHelper.setFontColor(true,getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]),mEtMsg);
        }
    }

    @Override
    public void updateColor(int index) {
        // A plain color switches shadow off, and a shadow color or radius switches it on, so the
        // latest plate action decides the mode.
        mMsgData.setShadow(false);
        mMsgData.setColor(index);
        updateDisplayInfo();
    }

    @Override
    public void updateShadowColor(int index) {
        mMsgData.setShadow(true);
        mMsgData.setShadowColor(index);
        updateDisplayInfo();
    }

    @Override
    public void updateShadowRadius(float radius) {
        mMsgData.setShadow(true);
        mMsgData.setShadowRadius(radius);
        updateDisplayInfo();
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // Both buttons return RESULT_CANCELED. Only the IS_CHECK_FIVE value stored here tells them
        // apart.
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_FIVE, false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean(AppSpContact.IS_CHECK_FIVE, true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // An empty field leaves the previously stored message in place. Example: if the saved text
        // is "hi" and the user clears the field, "hi" is saved again.
        if (!StringHelper.isEditTextEmpty(mEtMsg)) {
            mMsgData.setMsg(StringHelper.getEditTextContent(mEtMsg));
        }
        if (mMsgData != null) {
            mMsgData.saveData();
        }
    }

    /**
     * Runs after onPause, so the message and its settings are already saved when the broadcast is
     * sent.
     */
    @Override
    public void onDestroy() {
        // 发送更新广播
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppBroadcastAction.UPDATE_MSG_ACTION));

        super.onDestroy();
    }
}
