package com.zalletia.lockscreen.app;

/**
 * 描述：pager常量
 */


public class AppParamContact {

    /**
     * 界面标题
     */
    public static final String PARAM_TITLE = "title";

    /**
     * 界面路径
     */
    public static final String PARAM_PATH = "path";

    /**
     * 是否可以点击
     */
    public static final String PARAM_CLICK_ENABLE = "isClickEnable";

    /**
     * 是否是文字图片
     */
    public static final String IS_TEXT_IMAGE = "isTextImage";

}
