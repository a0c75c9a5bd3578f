/*
 * Wires a SetLocusPasswordImageFragment to its inflated layout. The constructor looks up two image
 * views and assigns them into the fragment's fields. It then attaches debounced click listeners
 * that call the fragment's onConfirm, onChangeNormalImg and onChangeFocusImg handlers, and keeps
 * each clickable view in a field so unbind can detach its listener later. The constructor runs on
 * the UI thread once the layout exists, and unbind may run only once, since a second call throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SetLocusPasswordImageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private SetLocusPasswordImageFragment target;

  private View view27f0;

  private View view27e5;

  private View view27e0;

  private View view27dd;

  private View view27d8;

  @UiThread
  public SetLocusPasswordImageFragment_ViewBinding(final SetLocusPasswordImageFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view lookup before the view is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView, so a layout missing these ids fails here rather than later.
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'mIvImg1'", ImageView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'mIvImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view27f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // Two views, the row and its button, both route to onChangeNormalImg; the same pairing is
    // repeated below for the focus image.
    view = Utils.findRequiredView(source, R.id.ll_img_1, "method 'onChangeNormalImg'");
    view27e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_1, "method 'onChangeNormalImg'");
    view27e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_2, "method 'onChangeFocusImg'");
    view27dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_2, "method 'onChangeFocusImg'");
    view27d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocusPasswordImageFragment target = this.target;
    // Fails fast on a second call instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg1 = null;
    target.mIvImg2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    view27f0.setOnClickListener(null);
    view27f0 = null;
    view27e5.setOnClickListener(null);
    view27e5 = null;
    view27e0.setOnClickListener(null);
    view27e0 = null;
    view27dd.setOnClickListener(null);
    view27dd = null;
    view27d8.setOnClickListener(null);
    view27d8 = null;
  }
}
