/*
 * Connects MsgChangeFragment's annotated fields and click methods to its inflated layout. The
 * constructor assigns the message field, the color plate, the seek bar and the change-font button.
 * It then attaches debouncing click listeners that call onChangeFont, onCancelDisplay and
 * onUseDisplay. unbind clears the fields and listeners, and throws if called again.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class MsgChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second call fails with IllegalStateException.
   */
  private MsgChangeFragment target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View view2131230765;

  private View view2131230764;

  private View view2131230776;

  @UiThread
  public MsgChangeFragment_ViewBinding(final MsgChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    // One lookup serves both the mBtnChangeFont field and the onChangeFont click, so the message
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_change_font, "field 'mBtnChangeFont' and method 'onChangeFont'");
    // castView throws if the view with this id is not a Button.
    target.mBtnChangeFont = Utils.castView(view, R.id.btn_change_font, "field 'mBtnChangeFont'", Button.class);
    view2131230765 = view;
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
    MsgChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code reaching them later must check for
    // null.
    target.mEtMsg = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mBtnChangeFont = null;

    // Removing the listeners releases the buttons' hold on the fragment through the anonymous
    // listeners.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
