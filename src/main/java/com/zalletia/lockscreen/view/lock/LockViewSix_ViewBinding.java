/*
 * Binds and clears LockViewSix's mBarCodeView. The constructor looks up R.id.bar_code_view under
 * the source view and assigns it, and unbind nulls the field.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;

public class LockViewSix_ViewBinding implements Unbinder {
    private LockViewSix target;

    @UiThread
    public LockViewSix_ViewBinding(LockViewSix target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public LockViewSix_ViewBinding(LockViewSix target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is missing or is not a BarCodeView.
        target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockViewSix target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarCodeView = null;
    }
}
