package com.zalletia.lockscreen.app;

import android.os.Environment;

import com.zalletia.lockscreen.R;

/**
 * 描述：app常量
 */

public class AppContact {

    /**
     * 文件的路径
     */
    public static final String FILE_PATH = "/data/data/com.zalletia.lockscreen.guonei2/files/";

    /**
     * SD卡的根路径
     */
    public static final String SD_CARD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/";


    /**
     * 自定义文件的根路径
     */
    public static final String FILE_DATA_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/lock/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_PATH_NAME = "lock";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_1 = FILE_DATA_ROOT_PATH + "1/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_2 = FILE_DATA_ROOT_PATH + "2/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_3 = FILE_DATA_ROOT_PATH + "3/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_4 = FILE_DATA_ROOT_PATH + "4/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_5 = FILE_DATA_ROOT_PATH + "5/";
    /**
     * 存放选中图片和资源文件夹的名字
     */
    public static final String ASSETS_LOCK_PATH_NAME_6 = FILE_DATA_ROOT_PATH + "6/";

    /**
     * 日志文件的根路径
     */
    public static final String FILE_LOG_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/logFile.txt";

    /**
     * 存放图片的文件夹
     */
    public static final String ASSETS_NORMAL_PATH = "normal/";
    /**
     * 存放图片的文件夹
     */
    public static final String ASSETS_FOCUS_PATH = "focus/";

    /**
     * 解锁图片的名字
     */
    public static final String LOCK_FOCUS_IMAGE_NAME = "lockFocus.png";

    /**
     * 解锁图片的路径
     */
    public static final String LOCK_FOCUS_IMAGE_PATH = FILE_PATH + LOCK_FOCUS_IMAGE_NAME;

    /**
     * 未解锁图片的名字
     */
    public static final String LOCK_NORMAL_IMAGE_NAME = "lockNormal.png";

    /**
     * 未解锁图片的路径
     */
    public static final String LOCK_NORMAL_IMAGE_PATH = FILE_PATH + LOCK_NORMAL_IMAGE_NAME;

    /**
     * 解锁文字图片的名字
     */
    public static final String LOCK_FOCUS_TEXT_IMAGE_NAME = "lockTextFocus.png";

    /**
     * 解锁文字图片的路径
     */
    public static final String LOCK_FOCUS_TEXT_IMAGE_PATH = FILE_PATH + LOCK_FOCUS_TEXT_IMAGE_NAME;

    /**
     * 未解锁文字图片的名字
     */
    public static final String LOCK_NORMAL_TEXT_IMAGE_NAME = "lockTextNormal.png";

    /**
     * 未解锁文字图片的路径
     */
    public static final String LOCK_NORMAL_TEXT_IMAGE_PATH = FILE_PATH + LOCK_NORMAL_TEXT_IMAGE_NAME;

    /**
     * 存放文件信息的文件夹名字
     */
    public static final String ASSETS_INFO_PATH_NAME = "info";

    /**
     * 存放的文件
     */
    public static final String ASSETS_INFO_URL = ASSETS_INFO_PATH_NAME + "/task.info";

    /**
     * 锁屏界面图标
     */
    public static final int[] LOCK_SCREEN_SHAPE_IMAGES = new int[]{R.raw.shape_5, R.raw.shape_circle_2, R.raw.shape_flower,
            R.raw.shape_heart, R.raw.shape_star, R.raw.shape_star_2, R.raw.shape_star_3};

    /**
     * 是否允许日志记录到本地
     */
    public static final boolean IS_FILE_LOG_OPEN = true;

    /**
     *  华为的链接
     */
    public static final String HUA_WEI_WEB = "http://guide.example/huawei";

    /**
     *  联想的链接
     */
    public static final String LENOVO_WEB = "http://guide.example/lenovo";


    /**
     *  OPPO的链接
     */
    public static final String OPPO_WEB = "http://guide.example/oppo";

    /**
     *  VIVO的链接
     */
    public static final String VIVO_WEB = "http://guide.example/vivo";
}
