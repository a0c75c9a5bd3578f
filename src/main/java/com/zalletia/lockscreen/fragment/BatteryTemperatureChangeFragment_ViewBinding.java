/*
 * Wires a BatteryTemperatureChangeFragment to its inflated layout through ButterKnife. The
 * constructor looks up fourteen views by id and stores them in the fragment's fields, then
 * attaches click listeners that forward three buttons to the fragment's onCancelDisplay,
 * onUseDisplay and onChangeFont. The three button views are also kept in this object's own fields
 * so that unbind can detach their listeners later. unbind reverses the constructor and may run
 * only once: it nulls every fragment field it set and clears the three listeners.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class BatteryTemperatureChangeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and its null state marks
   * the bindings as cleared.
   */
  private BatteryTemperatureChangeFragment target;

  /**
   * This button is held only so unbind can remove its click listener; the same holds for the two
   * fields below.
   */
  private View view2131230764;

  private View view2131230776;

  private View view2131230765;

  @UiThread
  public BatteryTemperatureChangeFragment_ViewBinding(final BatteryTemperatureChangeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without the id, or with a view of another type, makes
    // ButterKnife fail here while binding instead of leaving a null field. The quoted string names
    // the field in that error.
    target.mEtMsg1 = Utils.findRequiredViewAsType(source, R.id.et_msg_1, "field 'mEtMsg1'", EditText.class);
    target.mEtMsg2 = Utils.findRequiredViewAsType(source, R.id.et_msg_2, "field 'mEtMsg2'", EditText.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'mTvLine2'", TextView.class);
    target.mTvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'mTvElectricity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mTvMsg1Tips = Utils.findRequiredViewAsType(source, R.id.tv_msg_1_tips, "field 'mTvMsg1Tips'", TextView.class);
    target.mTvMsg2Tips = Utils.findRequiredViewAsType(source, R.id.tv_msg_2_tips, "field 'mTvMsg2Tips'", TextView.class);
    target.mTvLine1Tips = Utils.findRequiredViewAsType(source, R.id.tv_line_1_tips, "field 'mTvLine1Tips'", TextView.class);
    target.mTvLine2Tips = Utils.findRequiredViewAsType(source, R.id.tv_line_2_tips, "field 'mTvLine2Tips'", TextView.class);
    target.mTvBatteryTips = Utils.findRequiredViewAsType(source, R.id.tv_battery_tips, "field 'mTvBatteryTips'", TextView.class);
    target.mTvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'mTvTemperatureTips'", TextView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    // The local view receives each button in turn, and its value is copied to a field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230764 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so two taps in quick succession
    // call onCancelDisplay once.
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
    BatteryTemperatureChangeFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later call trips the guard above.
    this.target = null;

    target.mEtMsg1 = null;
    target.mEtMsg2 = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.mTvElectricity = null;
    target.mTvTemperature = null;
    target.mTvMsg1Tips = null;
    target.mTvMsg2Tips = null;
    target.mTvLine1Tips = null;
    target.mTvLine2Tips = null;
    target.mTvBatteryTips = null;
    target.mTvTemperatureTips = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold a path back to the fragment.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
