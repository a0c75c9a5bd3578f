/*
 * Connects LockScreenTimeFragment's annotated fields and click methods to its inflated layout. The
 * constructor looks up the clock view, the color plate and the seek bar, and assigns them to the
 * fragment. It then wires three buttons to onChangeFont, onCancelDisplay and onUseDisplay through
 * debouncing listeners. unbind reverses all of this and may succeed only once.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.ColorPlateView;

public class LockScreenTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. That null value is what makes a second unbind throw.
   */
  private LockScreenTimeFragment target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View view2131230765;

  private View view2131230764;

  private View view2131230776;

  @UiThread
  public LockScreenTimeFragment_ViewBinding(final LockScreenTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that message.
    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    view2131230765 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, then forwards to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230764 = view;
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
    LockScreenTimeFragment target = this.target;
    // A repeated unbind fails with IllegalStateException instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment must check its views for null after onDestroyView.
    target.mClockTimeView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    // Detaching the listeners drops the buttons' references to the fragment held through the
    // anonymous listeners.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
