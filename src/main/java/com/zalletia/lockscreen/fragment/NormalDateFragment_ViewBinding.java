/*
 * Binds NormalDateFragment's clock view field to the inflated layout and clears it on unbind. The
 * lookup throws if the id is missing or has the wrong type. A second unbind throws because target
 * is nulled the first time. Nulling mClockTimeView is what the fragment's null checks rely on.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ClockTimeView;

public class NormalDateFragment_ViewBinding implements Unbinder {
  private NormalDateFragment target;

  @UiThread
  public NormalDateFragment_ViewBinding(NormalDateFragment target, View source) {
    this.target = target;

    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.normal_clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockTimeView = null;
  }
}
