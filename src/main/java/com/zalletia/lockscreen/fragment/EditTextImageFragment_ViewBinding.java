/*
 * Binds EditTextImageFragment to its layout with ButterKnife. It fills the text view, colour plate
 * and font seek bar fields, then routes the confirm, colour and size buttons to onViewConfirm,
 * onViewColor and onViewSize. Each button is also kept in a field so unbind can remove its
 * listener. unbind clears the three fragment fields and the listeners, and may run only once.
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
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TextImageView;

public class EditTextImageFragment_ViewBinding implements Unbinder {
  private EditTextImageFragment target;

  private View view2131230768;

  private View view2131230767;

  private View view2131230774;

  @UiThread
  public EditTextImageFragment_ViewBinding(final EditTextImageFragment target, View source) {
    this.target = target;

    View view;
    // The TextImageView is looked up under the svg_image id. Each required lookup fails at bind
    // time if the id is absent or the view is of another type.
    target.mTextImageView = Utils.findRequiredViewAsType(source, R.id.svg_image, "field 'mTextImageView'", TextImageView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewConfirm'");
    view2131230768 = view;
    // Debouncing suppresses rapid repeat taps, so two quick taps call onViewConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewConfirm();
      }
    });
    // btn_color is routed to onViewColor, which toggles the colour plate.
    view = Utils.findRequiredView(source, R.id.btn_color, "method 'onViewColor'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_size, "method 'onViewSize'");
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextImageFragment target = this.target;
    // target doubles as the bound flag, so a second call throws instead of touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextImageView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
