/*
 * Binds and clears LockViewFive's mTvMessage. The constructor looks up R.id.tv_message under the
 * source view and assigns it, and unbind nulls the field.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class LockViewFive_ViewBinding implements Unbinder {
    private LockViewFive target;

    @UiThread
    public LockViewFive_ViewBinding(LockViewFive target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public LockViewFive_ViewBinding(LockViewFive target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is missing or is not a TextView.
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockViewFive target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessage = null;
    }
}
