/*
 * Binds and unbinds TemperatureFragment's views. The constructor finds the required
 * TemperatureView with id temperature_view in the inflated layout and assigns it to the fragment's
 * field. unbind() nulls that field and drops the target reference, so a second call throws
 * IllegalStateException.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.TemperatureView;

public class TemperatureFragment_ViewBinding implements Unbinder {
  private TemperatureFragment target;

  @UiThread
  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature_view, "field 'mTemperatureView'", TemperatureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemperatureView = null;
  }
}
