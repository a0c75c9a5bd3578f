/*
 * Wraps a list of WallpaperData so the whole list travels as one Serializable object; serializing
 * succeeds only if the list's elements are serializable too.
 */
package com.zalletia.lockscreen.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperBeans implements Serializable {

    private static final long serialVersionUID = -9183267277553828818L;

    protected ArrayList<WallpaperData> wallpaper_list;

    public ArrayList<WallpaperData> getWallpaper_list() {
        return wallpaper_list;
    }

    public void setWallpaper_list(ArrayList<WallpaperData> wallpaper_list) {
        this.wallpaper_list = wallpaper_list;
    }
}
