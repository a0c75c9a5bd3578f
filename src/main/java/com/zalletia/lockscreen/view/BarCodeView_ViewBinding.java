package com.zalletia.lockscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

/**
 * Binds the bar code and birthday texts of BarCodeView. A missing or wrongly typed view makes the
 * constructor throw.
 */
public class BarCodeView_ViewBinding implements Unbinder {
  private BarCodeView target;

  @UiThread
  public BarCodeView_ViewBinding(BarCodeView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public BarCodeView_ViewBinding(BarCodeView target, View source) {
    this.target = target;

    target.mTvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'mTvBarCode'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBarCode = null;
    target.mTvBirthday = null;
  }
}
