/*
 * Binds SuperNumberPasswordActivity's title, four digit slots and number grid to their layout
 * views, and clears those fields again on unbind.
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SuperNumberPasswordActivity_ViewBinding implements Unbinder {
  private SuperNumberPasswordActivity target;

  @UiThread
  public SuperNumberPasswordActivity_ViewBinding(SuperNumberPasswordActivity target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperNumberPasswordActivity_ViewBinding(SuperNumberPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRtvPsd1 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_1, "field 'mRtvPsd1'", TextView.class);
    target.mRtvPsd2 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_2, "field 'mRtvPsd2'", TextView.class);
    target.mRtvPsd3 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_3, "field 'mRtvPsd3'", TextView.class);
    target.mRtvPsd4 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_4, "field 'mRtvPsd4'", TextView.class);
    target.mGvNumber = Utils.findRequiredViewAsType(source, R.id.gv_number, "field 'mGvNumber'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperNumberPasswordActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRtvPsd1 = null;
    target.mRtvPsd2 = null;
    target.mRtvPsd3 = null;
    target.mRtvPsd4 = null;
    target.mGvNumber = null;
  }
}
