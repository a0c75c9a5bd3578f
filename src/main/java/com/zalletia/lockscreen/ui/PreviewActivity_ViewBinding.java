package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.LocusPassWordView;

/**
 * Binds the wallpaper background, the pager and the pattern view of PreviewActivity. A missing or
 * wrongly typed view makes the constructor throw.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.mLlWallpaper = Utils.findRequiredViewAsType(source, R.id.ll_wallpaper, "field 'mLlWallpaper'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLpView = Utils.findRequiredViewAsType(source, R.id.lp_view, "field 'mLpView'", LocusPassWordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWallpaper = null;
    target.mViewPager = null;
    target.mLpView = null;
  }
}
