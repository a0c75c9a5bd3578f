/*
 * Binds NegativeTimeFragment's annotated fields and click handlers to views in its inflated
 * layout, and releases them again. The constructor looks up each required view and stores it in
 * the fragment. It wires the three buttons to onCancelDisplay, onUseDisplay and onChangeFont,
 * keeping those button views so unbind can detach their listeners.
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

public class NegativeTimeFragment_ViewBinding implements Unbinder {
  private NegativeTimeFragment target;

  /**
   * Kept only so unbind can remove the cancel button's listener; the next two fields do the same
   * for the use and change-font buttons.
   */
  private View view2131230764;

  private View view2131230776;

  private View view2131230765;

  @UiThread
  public NegativeTimeFragment_ViewBinding(final NegativeTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mFontSeekBar2 = Utils.findRequiredViewAsType(source, R.id.font_seek_bar_2, "field 'mFontSeekBar2'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230764 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, so a double tap cannot finish the activity twice.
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
    NegativeTimeFragment target = this.target;
    // unbind may run once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMsg = null;
    target.mTimerView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mFontSeekBar2 = null;

    // Clearing the listeners drops their references to the fragment.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
