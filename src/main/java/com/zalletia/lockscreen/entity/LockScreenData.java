/*
 * Holds the lock-screen time text settings and moves them to and from the shared preferences
 * helper. getData fills each of the six fields from its LOCK_SCREEN_TIME key, or from a fixed
 * default if that key is missing. The setters change only memory, and saveData writes the same six
 * fields back with the same keys and value types.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：锁屏时间（日期和时钟）的显示设置，保存在 SharedPreferences 的 LOCK_SCREEN_TIME_* 键下。
 * The fields hold Java defaults until getData runs.
 */
public class LockScreenData {

    // 字体（AppFontContact.FONT_NAME 的索引）
    protected int fontName;
    // 字体大小
    protected int fontSize;
    // 字颜色（AppColorContact.COLOR_PLATE_COLOR 的索引）
    protected int color;
    // 阴影颜色
    protected int shadowColor;
    // 阴影半径
    protected float shadowRadius;
    // 是否有阴影
    protected boolean isShadow;

    /**
     * getData's default of 0 selects FONT_NAME[0], "font_1.ttf". Callers must keep the value
     * within 0..2.
     */
    public int getFontName() {
        return fontName;
    }

    public void setFontName(int fontName) {
        this.fontName = fontName;
    }

    /**
     * getData's default is 60.
     */
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Defaults to colour index 13 in getData.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Defaults to colour index 1 in getData.
     */
    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * Stored as a float, with a default of 3.0.
     */
    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public boolean isShadow() {
        return isShadow;
    }

    /**
     * The parameter drops the "is" prefix that the field keeps; the assignment is direct.
     */
    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    /**
     * Loads every field; a key never saved gives the default written here.
     */
    public void getData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        // None of the defaults here is a string resource, so getData doesn't depend on
        // AppApplication's context, unlike the message classes.
        fontName = sharedPreferencesHelper.getInt(AppSpContact.LOCK_SCREEN_TIME_FONT_NAME, 0);
        fontSize = sharedPreferencesHelper.getInt(AppSpContact.LOCK_SCREEN_TIME_FONT_SIZE, 60);
        color = sharedPreferencesHelper.getInt(AppSpContact.LOCK_SCREEN_TIME_FONT_COLOR, 13);
        shadowColor = sharedPreferencesHelper.getInt(AppSpContact.LOCK_SCREEN_TIME_FONT_SHADOW_COLOR, 1);
        shadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.LOCK_SCREEN_TIME_FONT_SHADOW_RADIUS, 3.0F);
        isShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_LOCK_SCREEN_TIME_FONT_SHADOW, true);
    }

    /**
     * Writes every field back under the keys getData reads. Call getData first.
     */
    public void saveData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        sharedPreferencesHelper.putInt(AppSpContact.LOCK_SCREEN_TIME_FONT_NAME, fontName);
        sharedPreferencesHelper.putInt(AppSpContact.LOCK_SCREEN_TIME_FONT_SIZE, fontSize);
        sharedPreferencesHelper.putInt(AppSpContact.LOCK_SCREEN_TIME_FONT_COLOR, color);
        sharedPreferencesHelper.putInt(AppSpContact.LOCK_SCREEN_TIME_FONT_SHADOW_COLOR, shadowColor);
        sharedPreferencesHelper.putFloat(AppSpContact.LOCK_SCREEN_TIME_FONT_SHADOW_RADIUS, shadowRadius);
        // The flag is written last. Until getData runs again, only the in-memory fields show what
        // was saved.
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_LOCK_SCREEN_TIME_FONT_SHADOW, isShadow);
    }
}
