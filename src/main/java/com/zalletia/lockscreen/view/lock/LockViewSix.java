/*
 * Shows one message twice in a BarCodeView, as a birthday line and as a bar code line, styled from
 * BarCodeData. The constructor inflates the layout, binds mBarCodeView through
 * LockViewSix_ViewBinding and runs updateUiData. updateUiData calls getData, then applies text,
 * sizes, color and an optional shadow to both TextViews.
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
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.BarCodeView;

public class LockViewSix extends FrameLayout{

    private BarCodeData mBarCodeData = new BarCodeData();

    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;

    public LockViewSix(Context context) {
        this(context, null);
    }

    public LockViewSix(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewSix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bar_code,this,true);
        ButterKnife.bind(this, view);
        // Runs after bind so mBarCodeView is set before it is dereferenced.
        updateUiData();
    }

    public void updateUiData() {
        mBarCodeData.getData();
        updateDisplayInfo();
    }

    private void updateDisplayInfo() {
        {//字符
            mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
            // Both lines show the same getMsg string.
            mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
            FontHelper.setFontSize(mBarCodeData.getFontSize(),mBarCodeView.getTvBirthday());
            // The bar code line is three times the base size. For example, a font size of 20 gives
            // 60 here.
            FontHelper.setFontSize(mBarCodeData.getFontSize() * 3,mBarCodeView.getTvBarCode());
            if (mBarCodeData.isShadow()) {
                // Shadow mode uses the two-argument setFontColor, then adds a shadow from
                // COLOR_PLATE_COLOR[getShadowColor()]. Otherwise setFontColor gets true and no
                // shadow is set.
                FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
                FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
                FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBirthday());
                FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBarCode());
            } else {
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
            }
        }

    }

}
