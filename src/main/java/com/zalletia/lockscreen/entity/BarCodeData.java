package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：条形码的显示设置，保存在 SharedPreferences 的 BAR_CODE_* 键下。
 * The bar code itself is drawn at three times fontSize.
 * The same members as MsgData; the fields hold Java defaults until getData runs.
 */
public class BarCodeData extends MsgData {

    /**
     * Loads every field; a key never saved gives the default written here. The text default is a
     * string resource, so the application context must already exist.
     */
    @Override
    public void getData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        msg = sharedPreferencesHelper.getString(AppSpContact.BAR_CODE_MSG, AppApplication.getContext().getResources().getString(R.string.entity_bar_code_msg));
        fontSize = sharedPreferencesHelper.getInt(AppSpContact.BAR_CODE_FONT_SIZE, 30);
        color = sharedPreferencesHelper.getInt(AppSpContact.BAR_CODE_COLOR, 13);
        shadowColor = sharedPreferencesHelper.getInt(AppSpContact.BAR_CODE_SHADOW_COLOR, 1);
        shadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.BAR_CODE_SHADOW_RADIUS, 3.0F);
        isShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_BAR_CODE_SHADOW, true);
    }

    /**
     * Writes every field back under the keys getData reads. Call getData first.
     */
    @Override
    public void saveData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        sharedPreferencesHelper.putString(AppSpContact.BAR_CODE_MSG, msg);
        sharedPreferencesHelper.putInt(AppSpContact.BAR_CODE_FONT_SIZE, fontSize);
        sharedPreferencesHelper.putInt(AppSpContact.BAR_CODE_COLOR, color);
        sharedPreferencesHelper.putInt(AppSpContact.BAR_CODE_SHADOW_COLOR, shadowColor);
        sharedPreferencesHelper.putFloat(AppSpContact.BAR_CODE_SHADOW_RADIUS, shadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_BAR_CODE_SHADOW, isShadow);
    }
}
