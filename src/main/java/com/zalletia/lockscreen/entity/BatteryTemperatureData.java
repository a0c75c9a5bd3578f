/*
 * Holds the battery and temperature widget settings as plain fields and moves them to and from the
 * shared preferences helper. getData fills each of the 27 fields from its key, or from a fixed
 * default if that key is missing. The setters change only memory, and saveData writes all fields
 * back with the same keys and types. The temperature font shadow colour and radius use the class's
 * own key constants, while every other key comes from AppSpContact. Nothing reaches storage until
 * saveData runs.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：电池和温度组件的显示设置，保存在 SharedPreferences 的 BATTERY_* / TEMPERATURE_* 键下。
 * Colours are indexes into AppColorContact.COLOR_PLATE_COLOR; line lengths are percentages of the
 * full line width. The fields hold Java defaults until getData runs.
 */
public class BatteryTemperatureData {

    /**
     * 温度字体阴影的颜色 (AppSpContact has no constant for it; named like the battery key)
     */
    private static final String TEMPERATURE_FONT_SHADOW_COLOR = "temperatureFontShadowColor";

    /**
     * 温度字体阴影的半径 (AppSpContact has no constant for it; named like the battery key)
     */
    private static final String TEMPERATURE_FONT_SHADOW_RADIUS = "temperatureFontShadowRadius";

    // 电池提示文字
    protected String batteryMsg;
    // 电池提示文字大小
    protected int batteryMsgFontSize;
    // 电池提示文字颜色
    protected int batteryMsgFontColor;
    // 电池提示文字阴影颜色
    protected int batteryMsgFontShadowColor;
    // 电池提示文字阴影半径
    protected float batteryMsgFontShadowRadius;
    // 电池提示文字是否有阴影
    protected boolean isBatteryMsgFontShadow;
    // 电量和温度的字体（AppFontContact.FONT_NAME 的索引）
    protected int batteryFontName;
    // 电量字体大小
    protected int batteryFontSize;
    // 电量字体颜色
    protected int batteryFontColor;
    // 电量字体阴影颜色
    protected int batteryFontShadowColor;
    // 电量字体阴影半径
    protected float batteryFontShadowRadius;
    // 电量字体是否有阴影
    protected boolean isBatteryFontShadow;
    // 电池水平线颜色
    protected int batteryLineColor;
    // 电池水平线长度（满宽的百分比）
    protected int batteryLineLength;
    // 温度提示文字
    protected String temperatureMsg;
    // 温度提示文字大小
    protected int temperatureMsgFontSize;
    // 温度提示文字颜色
    protected int temperatureMsgFontColor;
    // 温度提示文字阴影颜色
    protected int temperatureMsgFontShadowColor;
    // 温度提示文字阴影半径
    protected float temperatureMsgFontShadowRadius;
    // 温度提示文字是否有阴影
    protected boolean isTemperatureMsgFontShadow;
    // 温度字体大小
    protected int temperatureFontSize;
    // 温度字体颜色
    protected int temperatureFontColor;
    // 温度字体阴影颜色
    protected int temperatureFontShadowColor;
    // 温度字体阴影半径
    protected float temperatureFontShadowRadius;
    // 温度字体是否有阴影
    protected boolean isTemperatureFontShadow;
    // 温度水平线颜色
    protected int temperatureLineColor;
    // 温度水平线长度（满宽的百分比）
    protected int temperatureLineLength;

    /**
     * Null until getData has run, since the field starts at the Java default.
     */
    public String getBatteryMsg() {
        return batteryMsg;
    }

    public void setBatteryMsg(String batteryMsg) {
        this.batteryMsg = batteryMsg;
    }

    /**
     * getData's default is 30, the same default the temperature label size uses.
     */
    public int getBatteryMsgFontSize() {
        return batteryMsgFontSize;
    }

    public void setBatteryMsgFontSize(int batteryMsgFontSize) {
        this.batteryMsgFontSize = batteryMsgFontSize;
    }

    /**
     * getData falls back to colour index 13, the default shared by every text and line colour in
     * this class.
     */
    public int getBatteryMsgFontColor() {
        return batteryMsgFontColor;
    }

    public void setBatteryMsgFontColor(int batteryMsgFontColor) {
        this.batteryMsgFontColor = batteryMsgFontColor;
    }

    /**
     * getData falls back to colour index 1, the default shared by every shadow colour in this
     * class.
     */
    public int getBatteryMsgFontShadowColor() {
        return batteryMsgFontShadowColor;
    }

    public void setBatteryMsgFontShadowColor(int batteryMsgFontShadowColor) {
        this.batteryMsgFontShadowColor = batteryMsgFontShadowColor;
    }

    /**
     * Stored with putFloat and read with getFloat, with a default of 3.0.
     */
    public float getBatteryMsgFontShadowRadius() {
        return batteryMsgFontShadowRadius;
    }

    public void setBatteryMsgFontShadowRadius(float batteryMsgFontShadowRadius) {
        this.batteryMsgFontShadowRadius = batteryMsgFontShadowRadius;
    }

    /**
     * Defaults to true in getData, as do all five shadow flags here.
     */
    public boolean isBatteryMsgFontShadow() {
        return isBatteryMsgFontShadow;
    }

    /**
     * The parameter drops the "is" prefix that the field keeps; the effect is the same plain
     * assignment.
     */
    public void setBatteryMsgFontShadow(boolean batteryMsgFontShadow) {
        this.isBatteryMsgFontShadow = batteryMsgFontShadow;
    }

    /**
     * getData's default of 0 selects FONT_NAME[0], "font_1.ttf". Callers must keep the value
     * within 0..2, the indexes that FONT_NAME has.
     */
    public int getBatteryFontName() {
        return batteryFontName;
    }

    /**
     * No range check here; the index is stored exactly as given.
     */
    public void setBatteryFontName(int batteryFontName) {
        this.batteryFontName = batteryFontName;
    }

    /**
     * getData's default is 60, twice the default size of 30 for the label above it.
     */
    public int getBatteryFontSize() {
        return batteryFontSize;
    }

    public void setBatteryFontSize(int batteryFontSize) {
        this.batteryFontSize = batteryFontSize;
    }

    public int getBatteryFontColor() {
        return batteryFontColor;
    }

    public void setBatteryFontColor(int batteryFontColor) {
        this.batteryFontColor = batteryFontColor;
    }

    public int getBatteryFontShadowColor() {
        return batteryFontShadowColor;
    }

    public void setBatteryFontShadowColor(int batteryFontShadowColor) {
        this.batteryFontShadowColor = batteryFontShadowColor;
    }

    public float getBatteryFontShadowRadius() {
        return batteryFontShadowRadius;
    }

    public void setBatteryFontShadowRadius(float batteryFontShadowRadius) {
        this.batteryFontShadowRadius = batteryFontShadowRadius;
    }

    public boolean isBatteryFontShadow() {
        return isBatteryFontShadow;
    }

    public void setBatteryFontShadow(boolean batteryFontShadow) {
        this.isBatteryFontShadow = batteryFontShadow;
    }

    public int getBatteryLineColor() {
        return batteryLineColor;
    }

    public void setBatteryLineColor(int batteryLineColor) {
        this.batteryLineColor = batteryLineColor;
    }

    /**
     * A percentage. getData's default of 80 on a full width of 500 px gives a 400 px line.
     */
    public int getBatteryLineLength() {
        return batteryLineLength;
    }

    /**
     * Not clamped; a value above 100 or below 0 is kept and saved as given.
     */
    public void setBatteryLineLength(int batteryLineLength) {
        this.batteryLineLength = batteryLineLength;
    }

    /**
     * Null until getData has run, like the battery text.
     */
    public String getTemperatureMsg() {
        return temperatureMsg;
    }

    public void setTemperatureMsg(String temperatureMsg) {
        this.temperatureMsg = temperatureMsg;
    }

    public int getTemperatureMsgFontSize() {
        return temperatureMsgFontSize;
    }

    public void setTemperatureMsgFontSize(int temperatureMsgFontSize) {
        this.temperatureMsgFontSize = temperatureMsgFontSize;
    }

    public int getTemperatureMsgFontColor() {
        return temperatureMsgFontColor;
    }

    public void setTemperatureMsgFontColor(int temperatureMsgFontColor) {
        this.temperatureMsgFontColor = temperatureMsgFontColor;
    }

    public int getTemperatureMsgFontShadowColor() {
        return temperatureMsgFontShadowColor;
    }

    public void setTemperatureMsgFontShadowColor(int temperatureMsgFontShadowColor) {
        this.temperatureMsgFontShadowColor = temperatureMsgFontShadowColor;
    }

    public float getTemperatureMsgFontShadowRadius() {
        return temperatureMsgFontShadowRadius;
    }

    public void setTemperatureMsgFontShadowRadius(float temperatureMsgFontShadowRadius) {
        this.temperatureMsgFontShadowRadius = temperatureMsgFontShadowRadius;
    }

    public boolean isTemperatureMsgFontShadow() {
        return isTemperatureMsgFontShadow;
    }

    public void setTemperatureMsgFontShadow(boolean temperatureMsgFontShadow) {
        this.isTemperatureMsgFontShadow = temperatureMsgFontShadow;
    }

    public int getTemperatureFontSize() {
        return temperatureFontSize;
    }

    public void setTemperatureFontSize(int temperatureFontSize) {
        this.temperatureFontSize = temperatureFontSize;
    }

    public int getTemperatureFontColor() {
        return temperatureFontColor;
    }

    public void setTemperatureFontColor(int temperatureFontColor) {
        this.temperatureFontColor = temperatureFontColor;
    }

    /**
     * Kept under the local key "temperatureFontShadowColor" rather than an AppSpContact constant.
     */
    public int getTemperatureFontShadowColor() {
        return temperatureFontShadowColor;
    }

    public void setTemperatureFontShadowColor(int temperatureFontShadowColor) {
        this.temperatureFontShadowColor = temperatureFontShadowColor;
    }

    /**
     * Kept under the local key "temperatureFontShadowRadius", as a float with a default of 3.0.
     */
    public float getTemperatureFontShadowRadius() {
        return temperatureFontShadowRadius;
    }

    public void setTemperatureFontShadowRadius(float temperatureFontShadowRadius) {
        this.temperatureFontShadowRadius = temperatureFontShadowRadius;
    }

    public boolean isTemperatureFontShadow() {
        return isTemperatureFontShadow;
    }

    public void setTemperatureFontShadow(boolean temperatureFontShadow) {
        this.isTemperatureFontShadow = temperatureFontShadow;
    }

    public int getTemperatureLineColor() {
        return temperatureLineColor;
    }

    public void setTemperatureLineColor(int temperatureLineColor) {
        this.temperatureLineColor = temperatureLineColor;
    }

    /**
     * A percentage of the full width, with a default of 80, the same as the battery line.
     */
    public int getTemperatureLineLength() {
        return temperatureLineLength;
    }

    public void setTemperatureLineLength(int temperatureLineLength) {
        this.temperatureLineLength = temperatureLineLength;
    }

    /**
     * Loads every field; a key never saved gives the default written here. The message defaults
     * are string resources, so the application context must already exist.
     */
    public void getData() {
        // The reads don't depend on each other. The two text defaults need the context that
        // AppApplication.onCreate stores; before that, getContext returns null.
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        // Java evaluates arguments first, so the resource string is looked up on every call, even
        // when a saved value exists.
        batteryMsg = sharedPreferencesHelper.getString(AppSpContact.BATTERY_MSG, AppApplication.getContext().getResources().getString(R.string.entity_battery_msg));
        batteryMsgFontSize = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_MSG_FONT_SIZE, 30);
        batteryMsgFontColor = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_MSG_FONT_COLOR, 13);
        batteryMsgFontShadowColor = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_MSG_FONT_SHADOW_COLOR, 1);
        batteryMsgFontShadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.BATTERY_MSG_FONT_SHADOW_RADIUS, 3.0F);
        isBatteryMsgFontShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_BATTERY_MSG_FONT_SHADOW, true);
        // Only the battery side reads a font index; the temperature number has no font key of its
        // own.
        batteryFontName = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_FONT_NAME, 0);
        // The number's default of 60 is twice its label's default of 30; the temperature pair
        // follows the same scheme.
        batteryFontSize = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_FONT_SIZE, 60);
        batteryFontColor = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_FONT_COLOR, 13);
        batteryFontShadowColor = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_FONT_SHADOW_COLOR, 1);
        batteryFontShadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.BATTERY_FONT_SHADOW_RADIUS, 3.0F);
        isBatteryFontShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_BATTERY_FONT_SHADOW, true);
        batteryLineColor = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_LINE_COLOR, 13);
        // The line length defaults to 80 percent.
        batteryLineLength = sharedPreferencesHelper.getInt(AppSpContact.BATTERY_LINE_LENGTH, 80);
        // As with the battery text, the default resource is resolved before the lookup, even when
        // a saved value exists.
        temperatureMsg = sharedPreferencesHelper.getString(AppSpContact.TEMPERATURE_MSG, AppApplication.getContext().getResources().getString(R.string.entity_temperature_msg));
        temperatureMsgFontSize = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_MSG_FONT_SIZE, 30);
        temperatureMsgFontColor = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_MSG_FONT_COLOR, 13);
        temperatureMsgFontShadowColor = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_MSG_FONT_SHADOW_COLOR, 1);
        temperatureMsgFontShadowRadius = sharedPreferencesHelper.getFloat(AppSpContact.TEMPERATURE_MSG_FONT_SHADOW_RADIUS, 3.0F);
        isTemperatureMsgFontShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_TEMPERATURE_MSG_FONT_SHADOW, true);
        temperatureFontSize = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_FONT_SIZE, 60);
        temperatureFontColor = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_FONT_COLOR, 13);
        // Uses the class's own constant. Renaming the key here and not in saveData would read a
        // key nobody writes, so the default of 1 would return each time.
        temperatureFontShadowColor = sharedPreferencesHelper.getInt(TEMPERATURE_FONT_SHADOW_COLOR, 1);
        // Read as a float, matching the putFloat in saveData under the same local constant.
        temperatureFontShadowRadius = sharedPreferencesHelper.getFloat(TEMPERATURE_FONT_SHADOW_RADIUS, 3.0F);
        isTemperatureFontShadow = sharedPreferencesHelper.getBoolean(AppSpContact.IS_TEMPERATURE_FONT_SHADOW, true);
        temperatureLineColor = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_LINE_COLOR, 13);
        temperatureLineLength = sharedPreferencesHelper.getInt(AppSpContact.TEMPERATURE_LINE_LENGTH, 80);
    }

    /**
     * Writes every field back under the keys getData reads. Call getData first.
     */
    public void saveData() {
        // One put per field, 27 in all, each with the same key and value type as its read in
        // getData. Changing a type on only one side makes a read disagree with the stored value.
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        sharedPreferencesHelper.putString(AppSpContact.BATTERY_MSG, batteryMsg);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_MSG_FONT_SIZE, batteryMsgFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_MSG_FONT_COLOR, batteryMsgFontColor);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_MSG_FONT_SHADOW_COLOR, batteryMsgFontShadowColor);
        sharedPreferencesHelper.putFloat(AppSpContact.BATTERY_MSG_FONT_SHADOW_RADIUS, batteryMsgFontShadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_BATTERY_MSG_FONT_SHADOW, isBatteryMsgFontShadow);
        // Only this one font index is saved; getData has no other font key to read back.
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_FONT_NAME, batteryFontName);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_FONT_SIZE, batteryFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_FONT_COLOR, batteryFontColor);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_FONT_SHADOW_COLOR, batteryFontShadowColor);
        sharedPreferencesHelper.putFloat(AppSpContact.BATTERY_FONT_SHADOW_RADIUS, batteryFontShadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_BATTERY_FONT_SHADOW, isBatteryFontShadow);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_LINE_COLOR, batteryLineColor);
        sharedPreferencesHelper.putInt(AppSpContact.BATTERY_LINE_LENGTH, batteryLineLength);
        sharedPreferencesHelper.putString(AppSpContact.TEMPERATURE_MSG, temperatureMsg);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_MSG_FONT_SIZE, temperatureMsgFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_MSG_FONT_COLOR, temperatureMsgFontColor);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_MSG_FONT_SHADOW_COLOR, temperatureMsgFontShadowColor);
        sharedPreferencesHelper.putFloat(AppSpContact.TEMPERATURE_MSG_FONT_SHADOW_RADIUS, temperatureMsgFontShadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_TEMPERATURE_MSG_FONT_SHADOW, isTemperatureMsgFontShadow);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_FONT_SIZE, temperatureFontSize);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_FONT_COLOR, temperatureFontColor);
        // Must use the same local constants as getData, or a saved temperature shadow would not be
        // found when getData runs again.
        sharedPreferencesHelper.putInt(TEMPERATURE_FONT_SHADOW_COLOR, temperatureFontShadowColor);
        sharedPreferencesHelper.putFloat(TEMPERATURE_FONT_SHADOW_RADIUS, temperatureFontShadowRadius);
        sharedPreferencesHelper.putBoolean(AppSpContact.IS_TEMPERATURE_FONT_SHADOW, isTemperatureFontShadow);
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_LINE_COLOR, temperatureLineColor);
        // Another object of this class sees these values only after its own getData runs.
        sharedPreferencesHelper.putInt(AppSpContact.TEMPERATURE_LINE_LENGTH, temperatureLineLength);
    }
}
