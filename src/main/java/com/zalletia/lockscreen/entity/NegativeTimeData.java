package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：倒计时的显示设置。The same members as PositiveTimeData, kept under the "negative" keys;
 * time (yyyyMMdd) is the day counted down to. The fields hold Java defaults until getData runs.
 */
public class NegativeTimeData extends PositiveTimeData {

    /**
     * Loads every field; a key never saved gives the default written here. The message default
     * is a string resource, so the application context must already exist.
     */
    @Override
    public void getData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        msg = sharedPreferencesHelper.getString(AppSpContact.NEGATIVE_MSG, AppApplication.getContext().getResources().getString(R.string.entity_negative_msg));
        time = sharedPreferencesHelper.getString(AppSpContact.NEGATIVE_TIME, "20301231");
        color = sharedPreferencesHelper.getInt(AppSpContact.NEGATIVE_COLOR, 13);
        // As in PositiveTimeData, "negativeFontSize" holds the time font size.
        timeFontSize = sharedPreferencesHelper.getInt(AppSpContact.NEGATIVE_FONT_SIZE, 20);
        msgFontSize = sharedPreferencesHelper.getInt(AppSpContact.NEGATIVE_MSG_FONT_SIZE, 30);
        // AppSpContact has no constant for this key; it follows the other "negative" names.
        shadowColor = sharedPreferencesHelper.getInt("negativeShadowColor", 1);
        timeFontName = sharedPreferencesHelper.getInt(AppSpContact.NEGATIVE_TIME_FONT_NAME, 0);
        shadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.NEGATIVE_SHADOW_RADIUS, 3.0F);
        isShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_NEGATIVE_SHADOW, true);
    }

    /**
     * Writes every field back under the keys getData reads. Call getData first.
     */
    @Override
    public void saveData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        sharedPreferencesHelper.putString(AppSpContact.NEGATIVE_MSG, msg);
        sharedPreferencesHelper.putString(AppSpContact.NEGATIVE_TIME, time);
        sharedPreferencesHelper.putInt(AppSpContact.NEGATIVE_COLOR, color);
        sharedPreferencesHelper.putInt(AppSpContact.NEGATIVE_FONT_SIZE, timeFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.NEGATIVE_MSG_FONT_SIZE, msgFontSize);
        sharedPreferencesHelper.putInt("negativeShadowColor", shadowColor);
        sharedPreferencesHelper.putInt(AppSpContact.NEGATIVE_TIME_FONT_NAME, timeFontName);
        sharedPreferencesHelper.putFloat(AppSpContact.NEGATIVE_SHADOW_RADIUS, shadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_NEGATIVE_SHADOW, isShadow);
    }
}
