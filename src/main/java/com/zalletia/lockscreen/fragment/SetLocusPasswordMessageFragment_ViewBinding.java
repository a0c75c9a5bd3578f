/*
 * Binds SetLocusPasswordMessageFragment to its layout. The constructor assigns two image views and
 * two edit texts into the fragment's fields, then attaches debounced click listeners. The confirm
 * button calls onConfirm, the first row and its button call onChangeNormalMsg, and the second row
 * and its button call onChangeFocusMsg. The five clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls the fragment's view fields and may run only once; the
 * fragment calls it through its Unbinder in onDestroyView, after saving the edit text contents.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SetLocusPasswordMessageFragment_ViewBinding implements Unbinder {
  /**
   * Lets the listeners and unbind reach the fragment; unbind sets it to null.
   */
  private SetLocusPasswordMessageFragment target;

  private View view27f0;

  private View view2825;

  private View view2827;

  private View view2824;

  private View view2828;

  @UiThread
  public SetLocusPasswordMessageFragment_ViewBinding(final SetLocusPasswordMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so the
    // fragment never receives a null view from here.
    target.mIvMsg1 = Utils.findRequiredViewAsType(source, R.id.iv_msg_1, "field 'mIvMsg1'", ImageView.class);
    target.mEtMsg1 = Utils.findRequiredViewAsType(source, R.id.et_msg_1, "field 'mEtMsg1'", EditText.class);
    target.mIvMsg2 = Utils.findRequiredViewAsType(source, R.id.iv_msg_2, "field 'mIvMsg2'", ImageView.class);
    target.mEtMsg2 = Utils.findRequiredViewAsType(source, R.id.et_msg_2, "field 'mEtMsg2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view27f0 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // The row and its button share onChangeNormalMsg, so either one starts the same edit for the
    // first message.
    view = Utils.findRequiredView(source, R.id.ll_msg_1, "method 'onChangeNormalMsg'");
    view2825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_1, "method 'onChangeNormalMsg'");
    view2827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_2, "method 'onChangeFocusMsg'");
    view2824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_2, "method 'onChangeFocusMsg'");
    view2828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocusPasswordMessageFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMsg1 = null;
    target.mEtMsg1 = null;
    target.mIvMsg2 = null;
    target.mEtMsg2 = null;

    // Detaching the listeners drops the views' hold on the fragment through the anonymous listener
    // classes.
    view27f0.setOnClickListener(null);
    view27f0 = null;
    view2825.setOnClickListener(null);
    view2825 = null;
    view2827.setOnClickListener(null);
    view2827 = null;
    view2824.setOnClickListener(null);
    view2824 = null;
    view2828.setOnClickListener(null);
    view2828 = null;
  }
}
