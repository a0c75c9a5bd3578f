/*
 * Binds EditImageFragment to its layout with ButterKnife. It fills mSvgImage and routes the
 * confirm and shape buttons to onViewConfirm and onViewShape through debouncing click listeners.
 * Both buttons are kept so unbind can detach them. unbind nulls the field, clears the listeners
 * and throws if it is called again.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.meg7.widget.SvgImageView;

public class EditImageFragment_ViewBinding implements Unbinder {
  private EditImageFragment target;

  /**
   * The confirm button is kept only for unbind; the next field holds the shape button in the same
   * way.
   */
  private View view2131230768;

  private View view2131230773;

  @UiThread
  public EditImageFragment_ViewBinding(final EditImageFragment target, View source) {
    this.target = target;

    View view;
    target.mSvgImage = Utils.findRequiredViewAsType(source, R.id.svg_image, "field 'mSvgImage'", SvgImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewConfirm'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shape, "method 'onViewShape'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShape();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvgImage = null;

    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
