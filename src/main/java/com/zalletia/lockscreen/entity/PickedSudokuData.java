package com.zalletia.lockscreen.entity;

import android.graphics.drawable.Drawable;

/**
 * 描述：九宫格选择列表的一项。PickedSudokuFragment fills the fields and PickedSudokuAdapter shows
 * them; path is the assets folder of a built-in image set (null for the two custom entries).
 */
public class PickedSudokuData {

    // 名称
    public String name;
    // 图标
    public Drawable drawable;
    // assets中图片组的路径
    public String path;
    // 是否显示"新"标记
    public boolean isNew;

}
