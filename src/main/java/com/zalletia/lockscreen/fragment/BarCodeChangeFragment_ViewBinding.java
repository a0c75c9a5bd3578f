/*
 * Connects BarCodeChangeFragment to its inflated layout. The constructor looks up the five
 * annotated views by id, casts them into the fragment's fields, and hooks the cancel and use
 * buttons to onCancelDisplay and onUseDisplay. ButterKnife.bind creates it in onCreateView, and
 * unbind clears the same fields and listeners.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class BarCodeChangeFragment_ViewBinding implements Unbinder {
  private BarCodeChangeFragment target;

  private View view2131230764;

  private View view2131230776;

  @UiThread
  public BarCodeChangeFragment_ViewBinding(final BarCodeChangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in the message.
    target.mTvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'mTvBarCode'", TextView.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mBtnChangeFont = Utils.findRequiredViewAsType(source, R.id.btn_change_font, "field 'mBtnChangeFont'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230764 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeChangeFragment target = this.target;
    // A second unbind fails here instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBarCode = null;
    target.mEtMsg = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mBtnChangeFont = null;

    // The two button views are kept in fields only so their listeners can be detached here.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
