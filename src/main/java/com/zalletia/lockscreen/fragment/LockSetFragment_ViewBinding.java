/*
 * Wires two buttons of LockSetFragment's layout to its onCloseLock and onStartUse methods through
 * debouncing click listeners. No view fields are assigned. The button references are kept so
 * unbind can detach the listeners, and a second unbind throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class LockSetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which marks the bindings as released.
   */
  private LockSetFragment target;

  /**
   * Held only to remove the click listener in unbind.
   */
  private View view2131230766;

  private View view2131230775;

  @UiThread
  public LockSetFragment_ViewBinding(final LockSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The quoted method name appears in that
    // message.
    view = Utils.findRequiredView(source, R.id.btn_close_lock, "method 'onCloseLock'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_use, "method 'onStartUse'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no bound fields to clear on the fragment, so only the target reference and the
    // listeners are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
  }
}
