/*
 * Assigns the four views of the line-settings layout into SetLocusPasswordLineFragment's fields by
 * id, and sets no click listeners. Each lookup fails immediately if the id is missing or the view
 * has the wrong type. unbind clears those fields and may be called only once; after that it throws
 * IllegalStateException.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.LocusPassWordView;

public class SetLocusPasswordLineFragment_ViewBinding implements Unbinder {
  private SetLocusPasswordLineFragment target;

  @UiThread
  public SetLocusPasswordLineFragment_ViewBinding(SetLocusPasswordLineFragment target,
      View source) {
    this.target = target;

    // The class argument casts each result, so a view of a different type in the layout fails here
    // instead of at first use.
    target.mSbLineWidth = Utils.findRequiredViewAsType(source, R.id.sb_line_width, "field 'mSbLineWidth'", SeekBar.class);
    target.mSbLineAlpha = Utils.findRequiredViewAsType(source, R.id.sb_line_alpha, "field 'mSbLineAlpha'", SeekBar.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mLocusPassword = Utils.findRequiredViewAsType(source, R.id.locus_password, "field 'mLocusPassword'", LocusPassWordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocusPasswordLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above.
    this.target = null;

    target.mSbLineWidth = null;
    target.mSbLineAlpha = null;
    target.mColorPlateView = null;
    target.mLocusPassword = null;
  }
}
