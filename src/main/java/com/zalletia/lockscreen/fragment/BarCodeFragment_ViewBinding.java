/*
 * Binds BarCodeFragment's mBarCodeView to bar_code_view in its layout and fails if that view is
 * missing or is not a BarCodeView; unbind sets the field to null and throws if called twice.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;

public class BarCodeFragment_ViewBinding implements Unbinder {
  private BarCodeFragment target;

  @UiThread
  public BarCodeFragment_ViewBinding(BarCodeFragment target, View source) {
    this.target = target;

    target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCodeView = null;
  }
}
