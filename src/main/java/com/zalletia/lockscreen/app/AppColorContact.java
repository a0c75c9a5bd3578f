package com.zalletia.lockscreen.app;

import com.zalletia.lockscreen.R;

/**
 * 描述：存放所有颜色的地方
 */

public class AppColorContact {

    /**
     * 普通颜色的个数，数组前面这些是普通颜色
     */
    public static final int NORMAL_COLOR_PLATE_COLOR_LEN = 14;

    /**
     * 颜色版资源id
     */
    public static final int COLOR_PLATE_COLOR[] = new int[]{R.color.colour_1, R.color.colour_2,
            R.color.colour_3, R.color.colour_4, R.color.colour_5, R.color.colour_6, R.color.colour_7,
            R.color.colour_8, R.color.colour_9, R.color.colour_10, R.color.colour_11, R.color.colour_12,
            R.color.colour_13, R.color.colour_14, R.color.colour_itm_select_1, R.color.colour_itm_select_2,
            R.color.colour_itm_select_3, R.color.colour_itm_select_4, R.color.colour_itm_select_5,
            R.color.colour_itm_select_6, R.color.colour_itm_select_7, R.color.colour_itm_select_8,
            R.color.colour_itm_select_9, R.color.colour_itm_select_10, R.color.colour_itm_select_11,
            R.color.colour_itm_select_12, R.color.colour_itm_select_13, R.color.colour_itm_select_14,
            R.color.colour_itm_select_15, R.color.colour_itm_select_16, R.color.colour_itm_select_17,
            R.color.colour_itm_select_18, R.color.colour_itm_select_19, R.color.colour_itm_select_20,
            R.color.colour_itm_select_21, R.color.colour_itm_select_22, R.color.colour_itm_select_23,
            R.color.colour_itm_select_24, R.color.colour_itm_select_25, R.color.colour_itm_select_26,
            R.color.colour_itm_select_27, R.color.colour_itm_select_28, R.color.colour_itm_select_29,
            R.color.colour_itm_select_30, R.color.colour_itm_select_31, R.color.colour_itm_select_32,
            R.color.colour_itm_select_33, R.color.colour_itm_select_34, R.color.colour_itm_select_35,
            R.color.colour_itm_select_36, R.color.colour_itm_select_37, R.color.colour_itm_select_38,
            R.color.colour_itm_select_39, R.color.colour_itm_select_40, R.color.colour_itm_select_41,
            R.color.colour_itm_select_42, R.color.colour_itm_select_43, R.color.colour_itm_select_44,
            R.color.colour_itm_select_45, R.color.colour_itm_select_46, R.color.colour_itm_select_47,
            R.color.colour_itm_select_48, R.color.colour_itm_select_49, R.color.colour_itm_select_50,
            R.color.colour_itm_select_51, R.color.colour_itm_select_52, R.color.colour_itm_select_53,
            R.color.colour_itm_select_54, R.color.colour_itm_select_55, R.color.colour_itm_select_56,
            R.color.colour_itm_select_57, R.color.colour_itm_select_58, R.color.colour_itm_select_59,
            R.color.colour_itm_select_60, R.color.colour_itm_select_61, R.color.colour_itm_select_62,
            R.color.colour_itm_select_63, R.color.colour_itm_select_64, R.color.colour_itm_select_65};
}
