/*
 * Binds the GridView with id grid_view into OnlineImageChooseFragment.mGridView when constructed,
 * and sets it back to null in unbind. unbind may be called only once.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class OnlineImageChooseFragment_ViewBinding implements Unbinder {
  private OnlineImageChooseFragment target;

  @UiThread
  public OnlineImageChooseFragment_ViewBinding(OnlineImageChooseFragment target, View source) {
    this.target = target;

    // Fails with an exception naming mGridView if the layout lacks grid_view or that view is not a
    // GridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineImageChooseFragment target = this.target;
    // The cleared target marks the binding as spent, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
