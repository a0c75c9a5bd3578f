/*
 * Shows a configurable text message. The constructor inflates the message layout into this frame,
 * binds mTvMessage through LockViewFive_ViewBinding, then calls updateUiData. updateUiData calls
 * getData on its MsgData and applies the message, font size and color to the TextView, plus the
 * shadow radius and color when shadow is on.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.utils.FontHelper;

public class LockViewFive extends FrameLayout{

    private MsgData mMsgData = new MsgData();

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    public LockViewFive(Context context) {
        this(context, null);
    }

    public LockViewFive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message,this,true);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, since updateDisplayInfo dereferences mTvMessage.
        updateUiData();
    }

    /**
     * Public, so it can be called again to re-read the data object and reapply all styling.
     */
    public void updateUiData() {
        mMsgData.getData();
        updateDisplayInfo();
    }

    private void updateDisplayInfo() {
        {//字符
            mTvMessage.setText(mMsgData.getMsg());
            FontHelper.setFontSize(mMsgData.getFontSize(),mTvMessage);
            if (mMsgData.isShadow()) {
                // getColor and getShadowColor are indexes into AppColorContact.COLOR_PLATE_COLOR,
                // resolved through getResources().getColor. An index outside the array throws.
                FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
                FontHelper.setFontShadow(mMsgData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]), mTvMessage);
            } else {
                // Without shadow, the three-argument setFontColor is called with true and no
                // shadow is applied.
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
            }
        }
    }

}
