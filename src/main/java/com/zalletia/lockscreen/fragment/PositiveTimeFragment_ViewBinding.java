/*
 * Wires a PositiveTimeFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's fields, and attaches click listeners that call onCancelDisplay,
 * onUseDisplay and onChangeFont. unbind undoes this once, clearing the fragment's fields and
 * removing those listeners.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

public class PositiveTimeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects that through this field.
   */
  private PositiveTimeFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view. The two fields below do the
   * same for the other buttons.
   */
  private View view2131230764;

  private View view2131230776;

  private View view2131230765;

  @UiThread
  public PositiveTimeFragment_ViewBinding(final PositiveTimeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mFontSeekBar2 = Utils.findRequiredViewAsType(source, R.id.font_seek_bar_2, "field 'mFontSeekBar2'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230764 = view;
    // The debouncing wrapper keeps taps that arrive close together from each calling the handler.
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
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFont();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositiveTimeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMsg = null;
    target.mTimerView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mFontSeekBar2 = null;

    // Removing the listeners means the views no longer hold a reference to the fragment through
    // them.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
