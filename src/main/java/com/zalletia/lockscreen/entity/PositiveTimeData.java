/*
 * Holds the settings for one on-screen text element (a message, a time string, their two font
 * sizes, a time font selector, a text color, and a shadow color, radius and on/off flag) and moves
 * them to and from SharedPreferencesHelper. The getters and setters touch only the in-memory
 * fields. Nothing is loaded until getData is called, and nothing persists until saveData is
 * called, so the usual order is getData, then setters, then saveData. Both methods use the same
 * key for each field, so a save followed by a load round-trips the values.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class PositiveTimeData {

    // 描述
    protected String msg;
    // 描述字体大小;
    protected int msgFontSize;
    // 字颜色
    protected int color;
    // 阴影颜色
    protected int shadowColor;
    // 阴影半径
    protected float shadowRadius;
    // 是否有阴影
    protected boolean isShadow;
    // 时间
    protected String time;
    // 时间字体
    protected int timeFontName;
    // 时间字体大小
    protected int timeFontSize;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgFontSize() {
        return msgFontSize;
    }

    public void setMsgFontSize(int msgFontSize) {
        this.msgFontSize = msgFontSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeFontName() {
        return timeFontName;
    }

    public void setTimeFontName(int timeFontName) {
        this.timeFontName = timeFontName;
    }

    public int getTimeFontSize() {
        return timeFontSize;
    }

    public void setTimeFontSize(int timeFontSize) {
        this.timeFontSize = timeFontSize;
    }

    /**
     * Overwrites every field from preferences, falling back to a per-key default when a key was
     * never written. The message default comes from a string resource through the application
     * context, so that context must exist before this runs.
     */
    public void getData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        msg = sharedPreferencesHelper.getString(AppSpContact.POSITIVE_MSG, AppApplication.getContext().getResources().getString(R.string.timing_tips));
        time = sharedPreferencesHelper.getString(AppSpContact.POSITIVE_TIME, "20131111");
        color = sharedPreferencesHelper.getInt(AppSpContact.POSITIVE_COLOR, 13);
        timeFontSize = sharedPreferencesHelper.getInt(AppSpContact.POSITIVE_FONT_SIZE, 20);
        msgFontSize = sharedPreferencesHelper.getInt(AppSpContact.POSITIVE_MSG_FONT_SIZE, 30);
        // This key is a literal, not an AppSpContact constant, so it must stay identical to the
        // literal in saveData or the shadow color will fall back to its default on load.
        shadowColor = sharedPreferencesHelper.getInt("positiveShadowColor", 1);
        timeFontName = sharedPreferencesHelper.getInt(AppSpContact.POSITIVE_TIME_FONT_NAME, 0);
        shadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.POSITIVE_SHADOW_RADIUS, 3.0F);
        isShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_POSITIVE_SHADOW, true);
    }

    /**
     * Writes all nine fields under the keys getData reads: timeFontSize goes to POSITIVE_FONT_SIZE
     * and msgFontSize to POSITIVE_MSG_FONT_SIZE, matching the reads.
     */
    public void saveData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        sharedPreferencesHelper.putString(AppSpContact.POSITIVE_MSG, msg);
        sharedPreferencesHelper.putString(AppSpContact.POSITIVE_TIME, time);
        sharedPreferencesHelper.putInt(AppSpContact.POSITIVE_COLOR, color);
        sharedPreferencesHelper.putInt(AppSpContact.POSITIVE_FONT_SIZE, timeFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.POSITIVE_MSG_FONT_SIZE, msgFontSize);
        sharedPreferencesHelper.putInt("positiveShadowColor", shadowColor);
        sharedPreferencesHelper.putInt(AppSpContact.POSITIVE_TIME_FONT_NAME, timeFontName);
        sharedPreferencesHelper.putFloat(AppSpContact.POSITIVE_SHADOW_RADIUS, shadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_POSITIVE_SHADOW, isShadow);
    }

}
