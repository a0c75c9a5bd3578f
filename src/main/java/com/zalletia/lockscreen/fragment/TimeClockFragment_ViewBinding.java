/*
 * Binds and unbinds TimeClockFragment's views. The constructor looks up the required NormalDayView
 * with id clock_time_view in the inflated layout and stores it in the fragment. unbind() clears
 * that field and the target, so calling it twice throws IllegalStateException.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.NormalDayView;

public class TimeClockFragment_ViewBinding implements Unbinder {
  private TimeClockFragment target;

  @UiThread
  public TimeClockFragment_ViewBinding(TimeClockFragment target, View source) {
    this.target = target;

    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.clock_time_view, "field 'mNormalDayView'", NormalDayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalDayView = null;
  }
}
