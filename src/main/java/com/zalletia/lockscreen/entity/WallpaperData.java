package com.zalletia.lockscreen.entity;

import java.io.Serializable;

/**
 * 描述：一张壁纸。Passed to WallpaperDetailActivity as the Serializable extra "data"; image_url is
 * any address ImageLoader reads (assets://, file://, http://).
 */
public class WallpaperData implements Serializable {

    private static final long serialVersionUID = 1L;

    // 图片地址
    protected String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
