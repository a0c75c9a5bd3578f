package com.zalletia.lockscreen;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/** A phone always returns its wallpaper from getDrawable; Robolectric returns null, so the set bitmap is handed back. */
@Implements(value = WallpaperManager.class, isInAndroidSdk = false)
public class DrawableWallpaperManagerShadow extends ShadowWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        return new BitmapDrawable(getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
