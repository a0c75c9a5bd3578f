package com.zalletia.lockscreen.app;

/**
 * 描述：SharedPreferences的参数常量
 */

public class AppSpContact {


    /**
     * 锁屏时间的字体名称
     */
    public static final String LOCK_SCREEN_TIME_FONT_NAME = "lockScreenTimeFontName";

    /**
     * 锁屏时间的字体颜色
     */
    public static final String LOCK_SCREEN_TIME_FONT_COLOR = "lockScreenTimeFontColor";

    /**
     * 锁屏时间的字体尺寸
     */
    public static final String LOCK_SCREEN_TIME_FONT_SIZE = "lockScreenTimeFontSize";

    /**
     * 锁屏时间的字体阴影的颜色
     */
    public static final String LOCK_SCREEN_TIME_FONT_SHADOW_COLOR = "lockScreenTimeFontShadowColor";

    /**
     * 锁屏时间的字体阴影的半径
     */
    public static final String LOCK_SCREEN_TIME_FONT_SHADOW_RADIUS = "lockScreenTimeFontShadowRadius";

    /**
     * 是否显示锁屏时间的字体阴影
     */
    public static final String IS_LOCK_SCREEN_TIME_FONT_SHADOW = "isLockScreenTimeFontShadow";

    /**
     * 锁屏界面的信息
     */
    public static final String LOCK_SCREEN_MSG = "lockScreenMsg";

    /**
     * 锁屏界面提示的信息
     */
    public static final String LOCK_SCREEN_FOCUS_MSG = "lockScreenFocusMsg";

    /**
     * 倒计时文本的字体
     */
    public static final String NEGATIVE_TIME_FONT_NAME = "negativeTimeFontName";

    /**
     * 正计时文本的字体
     */
    public static final String POSITIVE_TIME_FONT_NAME = "positiveTimeFontName";

    /**
     * 是否显示消息的阴影
     */
    public static final String IS_MSG_SHADOW = "isMsgShadow";

    /**
     * 是否开启锁屏
     */
    public static final String IS_LOCK = "isLockScreen";

    /**
     * 是否显示倒计时的阴影
     */
    public static final String IS_NEGATIVE_SHADOW = "isNegativeShadow";

    /**
     * 是否显示正计时的阴影
     */
    public static final String IS_POSITIVE_SHADOW = "isPositiveShadow";

    /**
     * 是否开启开屏声音
     */
    public static final String IS_OPEN_SCREEN_AUDIO = "isOpenScreenAudio";

    /**
     * 是否显示开屏通知
     */
    public static final String IS_OPEN_SCREEN_NOTIFICATION = "isOpenScreenNotification";

    /**
     * 是否显示开屏震动
     */
    public static final String IS_OPEN_SCREEN_VIBRATION = "isOpenScreenVibration";

    /**
     * 是否显示开屏界面
     */
    public static final String IS_OPEN_SCREEN = "isOpenScreen";

    /**
     * 消息阴影的颜色
     */
    public static final String MSG_SHADOW_COLOR = "msgShadowColor";

    /**
     * 消息的字体颜色
     */
    public static final String MSG_COLOR = "msgColor";

    /**
     * 消息阴影的半径
     */
    public static final String MSG_SHADOW_RADIUS = "msgShadowRadius";

    /**
     * 倒计时的字体颜色
     */
    public static final String NEGATIVE_COLOR = "negativeColor";

    /**
     * 倒计时阴影的半径
     */
    public static final String NEGATIVE_SHADOW_RADIUS = "negativeShadowRadius";

    /**
     * 正计时的字体颜色
     */
    public static final String POSITIVE_COLOR = "positiveColor";

    /**
     * 正计时阴影的半径
     */
    public static final String POSITIVE_SHADOW_RADIUS = "positiveShadowRadius";

    /**
     * 温度信息字体阴影的颜色
     */
    public static final String TEMPERATURE_MSG_FONT_SHADOW_COLOR = "temperatureMsgFontShadowColor";

    /**
     * 温度信息字体阴影的半径
     */
    public static final String TEMPERATURE_MSG_FONT_SHADOW_RADIUS = "temperatureMsgFontShadowRadius";

    /**
     * 温度信息字体的颜色
     */
    public static final String TEMPERATURE_MSG_FONT_COLOR = "temperatureMsgFontColor";

    /**
     * 温度信息字体的大小
     */
    public static final String TEMPERATURE_MSG_FONT_SIZE = "temperatureMsgFontSize";

    /**
     * 是否显示温度信息的阴影
     */
    public static final String IS_TEMPERATURE_MSG_FONT_SHADOW = "isTemperatureMsgFontShadow";

    /**
     * 温度字体名称
     */
    public static final String TEMPERATURE_FONT_NAME = "temperatureFontName";

    /**
     * 温度字体的颜色
     */
    public static final String TEMPERATURE_FONT_COLOR = "temperatureFontColor";

    /**
     * 温度字体的大小
     */
    public static final String TEMPERATURE_FONT_SIZE = "temperatureFontSize";

    /**
     * 是否显示温度的阴影
     */
    public static final String IS_TEMPERATURE_FONT_SHADOW = "isTemperatureFontShadow";

    /**
     * 温度虚线颜色
     */
    public static final String TEMPERATURE_LINE_COLOR = "temperatureLineColor";

    /**
     * 温度虚线的长度
     */
    public static final String TEMPERATURE_LINE_LENGTH = "temperatureLineLength";

    /**
     * 电池信息字体的颜色
     */
    public static final String BATTERY_MSG_FONT_COLOR = "batteryMsgFontColor";

    /**
     * 电池信息字体的大小
     */
    public static final String BATTERY_MSG_FONT_SIZE = "batteryMsgFontSize";

    /**
     * 是否显示电池信息的阴影
     */
    public static final String IS_BATTERY_MSG_FONT_SHADOW = "isBatteryMsgFontShadow";

    /**
     * 电池字体阴影的颜色
     */
    public static final String BATTERY_FONT_SHADOW_COLOR = "batteryFontShadowColor";

    /**
     * 电池字体阴影的半径
     */
    public static final String BATTERY_FONT_SHADOW_RADIUS = "batteryFontShadowRadius";

    /**
     * 电池字体的颜色
     */
    public static final String BATTERY_FONT_COLOR = "batteryFontColor";

    /**
     * 电池虚线的长度
     */
    public static final String BATTERY_LINE_LENGTH = "batteryLineLength";

    /**
     * 电池信息字体阴影的颜色
     */
    public static final String BATTERY_MSG_FONT_SHADOW_COLOR = "batteryMsgFontShadowColor";

    /**
     * 电池信息字体阴影的半径
     */
    public static final String BATTERY_MSG_FONT_SHADOW_RADIUS = "batteryMsgFontShadowRadius";

    /**
     * 是否显示电池字体的阴影
     */
    public static final String IS_BATTERY_FONT_SHADOW = "isBatteryFontShadow";

    /**
     * 电池字体的字体
     */
    public static final String BATTERY_FONT_NAME = "batteryFontName";

    /**
     * 电池字体的尺寸
     */
    public static final String BATTERY_FONT_SIZE = "batteryFontSize";

    /**
     * 电池虚线颜色
     */
    public static final String BATTERY_LINE_COLOR = "batteryLineColor";

    /**
     * 记住密码的字符串
     */
    public static final String REMEMBER_PASSWORD = "rememberPsd";

    /**
     * 记住密码锁屏的开关
     */
    public static final String IS_PASSWORD_MSG = "isPasswordMsg";

    /**
     * 记住密码第一个是否勾选
     */
    public static final String IS_CHECK_ONE = "isCheckOne";
    /**
     * 记住密码第二个是否勾选
     */
    public static final String IS_CHECK_TWO = "isCheckTwo";

    /**
     * 记住密码第三个是否勾选
     */
    public static final String IS_CHECK_THREE = "isCheckThree";

    /**
     * 记住密码第四个是否勾选
     */
    public static final String IS_CHECK_FOUR = "isCheckFour";

    /**
     * 记住密码第五个是否勾选
     */
    public static final String IS_CHECK_FIVE = "isCheckFive";

    /**
     * 记住密码第六个是否勾选
     */
    public static final String IS_CHECK_SIX = "isCheckSix";

    /**
     * 密码九宫的线的颜色
     */
    public static final String PASSWORD_LINE_COLOR = "passwordLineColor";


    /**
     * 密码九宫的线的宽度
     */
    public static final String PASSWORD_LINE_WIDTH = "passwordLineWidth";

    /**
     * 密码九宫的线透明度
     */
    public static final String PASSWORD_LINE_ALPHA = "passwordLineAlpha";

    /**
     * 密码九宫图片的缩放
     */
    public static final String PASSWORD_IMAGE_SCALE = "passwordImageScale";

    /**
     * 密码九宫文字图片的缩放
     */
    public static final String PASSWORD_TEXT_IMAGE_SCALE = "passwordTextImageScale";

    /**
     * 记住的错误次数
     */
    public static final String PASSWORD_LOCK_COUNT = "passwordLockCount";

    /**
     * 密码错误次数
     */
    public static final int ERROR_PASSWORD_COUNT = 6;

    /**
     * 加密的密码
     */
    public static final String ENCRYPTION_PASSWORD = "encryptionPassword";

    /**
     * 条形码的颜色
     */
    public static final String BAR_CODE_COLOR = "barCodeColor";

    /**
     * 条形码的信息
     */
    public static final String BAR_CODE_MSG = "barCodeMsg";

    /**
     * 条形码字体的尺寸
     */
    public static final String BAR_CODE_FONT_SIZE = "barCodeFontSize";

    /**
     * 条形码字体的阴影半径
     */
    public static final String BAR_CODE_SHADOW_RADIUS = "barCodeShadowRadius";

    /**
     * 条形码字体的阴影颜色
     */
    public static final String BAR_CODE_SHADOW_COLOR = "barCodeShadowColor";

    /**
     * 是否显示条形码字体的阴影
     */
    public static final String IS_BAR_CODE_SHADOW = "isBarCodeShadow";

    /**
     * 主界面消息
     */
    public static final String MSG_MSG = "msgMsg";

    /**
     * 主界面消息的尺寸
     */
    public static final String MSG_FONT_SIZE = "msgFontSize";

    /**
     * 主界面正计时的信息
     */
    public static final String POSITIVE_MSG = "positiveMsg";

    /**
     * 主界面倒计时的信息
     */
    public static final String NEGATIVE_MSG = "negativeMsg";

    /**
     * 主界面正计时信息的尺寸
     */
    public static final String POSITIVE_MSG_FONT_SIZE = "positiveMsgFontSize";

    /**
     * 主界面倒计时信息的尺寸
     */
    public static final String NEGATIVE_MSG_FONT_SIZE = "negativeMsgFontSize";


    /**
     * 正计时时间的尺寸
     */
    public static final String POSITIVE_FONT_SIZE = "positiveFontSize";

    /**
     * 倒计时时间的尺寸
     */
    public static final String NEGATIVE_FONT_SIZE = "negativeFontSize";

    /**
     * 倒计时的时间
     */
    public static final String NEGATIVE_TIME = "negativeTime";

    /**
     * 正计时的时间
     */
    public static final String POSITIVE_TIME = "positiveTime";


    /**
     * 电池的信息
     */
    public static final String BATTERY_MSG = "batteryMsg";

    /**
     * 温度的信息
     */
    public static final String TEMPERATURE_MSG = "temperatureMsg";

}
