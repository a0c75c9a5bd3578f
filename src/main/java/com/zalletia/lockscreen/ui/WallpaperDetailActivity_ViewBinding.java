/*
 * Binds the activity's image view and loading overlay from its layout and clears them on unbind.
 * ButterKnife.bind(this) in the activity's onCreate creates it.
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class WallpaperDetailActivity_ViewBinding implements Unbinder {
  private WallpaperDetailActivity target;

  @UiThread
  public WallpaperDetailActivity_ViewBinding(WallpaperDetailActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperDetailActivity_ViewBinding(WallpaperDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperDetailActivity target = this.target;
    // A second unbind throws; target is nulled first so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.rl_load = null;
  }
}
