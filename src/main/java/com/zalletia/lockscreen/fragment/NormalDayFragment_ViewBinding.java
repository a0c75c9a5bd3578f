/*
 * Connects NormalDayFragment to its layout. The constructor looks up normal_day_view in the
 * inflated tree and stores it in mNormalDayView, and unbind clears it again; a second unbind
 * throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.NormalDayView;

public class NormalDayFragment_ViewBinding implements Unbinder {
  private NormalDayFragment target;

  @UiThread
  public NormalDayFragment_ViewBinding(NormalDayFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a NormalDayView. The quoted field name
    // appears in that error.
    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.normal_day_view, "field 'mNormalDayView'", NormalDayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalDayFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalDayView = null;
  }
}
