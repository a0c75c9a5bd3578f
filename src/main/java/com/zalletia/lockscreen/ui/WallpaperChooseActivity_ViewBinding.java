/*
 * Binds WallpaperChooseActivity's mGridView to the gridView view in its layout and clears that
 * field on unbind; a second unbind throws IllegalStateException.
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class WallpaperChooseActivity_ViewBinding implements Unbinder {
  private WallpaperChooseActivity target;

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target) {
    // Looks the view up inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the already-cleared check above.
    this.target = null;

    target.mGridView = null;
  }
}
