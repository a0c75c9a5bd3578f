package com.zalletia.lockscreen.app;

/**
 * 描述：存储广播的action
 */

public class AppBroadcastAction {

    /**
     * 正计时更新的广播
     */
    public static final String UPDATE_POSITIVE_ACTION = "com.zalletia.lockscreen.update_positive_action";

    /**
     * 倒计时更新的广播
     */
    public static final String UPDATE_NEGATIVE_ACTION = "com.zalletia.lockscreen.update_negative_action";

    /**
     * 主界面数据更新的广播
     */
    public static final String UPDATE_MSG_ACTION = "com.zalletia.lockscreen.update_msg_action";

    /**
     * 条形码界面数据更新的广播
     */
    public static final String UPDATE_BAR_CODE_ACTION = "com.zalletia.lockscreen.update_bar_code_action";

    /**
     * 锁屏界面数据更新的广播
     */
    public static final String UPDATE_LOCK_SCREEN_ACTION = "com.zalletia.lockscreen.update_lock_screen_action";

    /**
     * 锁屏界面线更新的广播
     */
    public static final String UPDATE_LOCK_SCREEN_LINE_ACTION = "com.zalletia.lockscreen.update_lock_screen_line_action";

    /**
     * 锁屏界面图片更新的广播
     */
    public static final String UPDATE_LOCK_SCREEN_IMAGE_ACTION = "com.zalletia.lockscreen.update_lock_screen_image_action";


    /**
     * 锁屏界面图片的放大缩小更新的广播
     */
    public static final String UPDATE_LOCK_SCREEN_IMAGE_SCALE_ACTION = "com.zalletia.lockscreen.update_lock_screen_image_scale_action";


    /**
     * 锁屏界面内部图片更新的广播
     */
    public static final String UPDATE_LOCK_IMAGE_ACTION = "com.zalletia.lockscreen.update_lock_image_action";


    /**
     * 锁屏界面文字图片更新的广播
     */
    public static final String UPDATE_LOCK_TEXT_IMAGE_ACTION = "com.zalletia.lockscreen.update_lock_text__image_action";


    /**
     * 选中控件加入到编辑UI的广播
     */
    public static final String UPDATE_COMPONENT_ACTION = "com.zalletia.lockscreen.update_time_component_action";

    /**
     * 壁纸更新的广播
     */
    public static final String UPDATE_WALLPAPER_ACTION = "com.zalletia.lockscreen.update_wallpaper_action";


    /**
     * 解锁成功的提示
     */
    public static final String SUCCESS_LOCK_SCREEN_ACTION = "com.zalletia.lockscreen.success_lock_screen_action";


    /**
     * 更新电池温度的广播
     */
    public static final String UPDATE_BATTERY_TEMPERATURE_ACTION = "com.zalletia.lockscreen.update_battery_temperature_action";

}
