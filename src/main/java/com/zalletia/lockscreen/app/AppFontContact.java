/*
 * Font file names, chosen by the stored font-index settings.
 */
package com.zalletia.lockscreen.app;

/**
 * 描述：assets/fonts下的字体文件，下标0、1、2
 */
public class AppFontContact {

    public static final String FONT_NAME[] = new String[]{"font_1.ttf", "font_2.ttf", "font_3.ttf"};
}
