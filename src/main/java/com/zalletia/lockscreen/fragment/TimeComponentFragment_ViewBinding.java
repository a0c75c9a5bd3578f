/*
 * Binds the views of a TimeComponentFragment layout to the fragment's fields and routes clicks to
 * its handlers, using Butter Knife's helpers. The constructor finds each view in the given root
 * and casts it into a fragment field where one exists. It keeps every clickable view in a private
 * field and attaches a debouncing click listener that calls the matching fragment method. unbind
 * is the counterpart and may run once: it clears the fragment's view fields, detaches each
 * listener and drops the stored views, so neither side keeps the other alive.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.NormalDayView;
import com.zalletia.lockscreen.view.TemperatureView;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding through a
 * single unbind call.
 */
public class TimeComponentFragment_ViewBinding implements Unbinder {
  private TimeComponentFragment target;

  /**
   * Each of the twelve View fields keeps one clickable view from the constructor so unbind can
   * later remove its listener; six are also cast into fragment fields and six are bound only for
   * clicks.
   */
  private View view2131230830;

  private View view2131230831;

  private View view2131230832;

  private View view2131230833;

  private View view2131230834;

  private View view2131230835;

  private View view2131230897;

  private View view2131230898;

  private View view2131230899;

  private View view2131230900;

  private View view2131230901;

  private View view2131230902;

  /**
   * Must run on the UI thread after the layout has been inflated into source; every lookup is
   * required, so a layout lacking any of these ids makes the constructor throw instead of leaving
   * a field null.
   */
  @UiThread
  public TimeComponentFragment_ViewBinding(TimeComponentFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found once, cast into the fragment field
    // where there is one, saved for unbind, then given its listener.
    View view;
    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.normal_clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
    // The description string names both the field and the handler so that a failed lookup or cast
    // reports which binding needs this id.
    view = Utils.findRequiredView(source, R.id.iv_check_1, "field 'mIvCheck1' and method 'onCheckOne'");
    target.mIvCheck1 = Utils.castView(view, R.id.iv_check_1, "field 'mIvCheck1'", ImageView.class);
    view2131230830 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onCheckOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOne();
      }
    });
    target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature_view, "field 'mTemperatureView'", TemperatureView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_2, "field 'mIvCheck2' and method 'onCheckTwo'");
    target.mIvCheck2 = Utils.castView(view, R.id.iv_check_2, "field 'mIvCheck2'", ImageView.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckTwo();
      }
    });
    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.normal_day_view, "field 'mNormalDayView'", NormalDayView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_3, "field 'mIvCheck3' and method 'onCheckThree'");
    target.mIvCheck3 = Utils.castView(view, R.id.iv_check_3, "field 'mIvCheck3'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckThree();
      }
    });
    target.mNormalDayViewDown = Utils.findRequiredViewAsType(source, R.id.normal_day_view_down, "field 'mNormalDayViewDown'", NormalDayView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_4, "field 'mIvCheck4' and method 'onCheckFour'");
    target.mIvCheck4 = Utils.castView(view, R.id.iv_check_4, "field 'mIvCheck4'", ImageView.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFour();
      }
    });
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_5, "field 'mIvCheck5' and method 'onCheckFive'");
    target.mIvCheck5 = Utils.castView(view, R.id.iv_check_5, "field 'mIvCheck5'", ImageView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFive();
      }
    });
    target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_6, "field 'mIvCheck6' and method 'onCheckSix'");
    target.mIvCheck6 = Utils.castView(view, R.id.iv_check_6, "field 'mIvCheck6'", ImageView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckSix();
      }
    });
    // The six rl_component views have no fragment field; the binding keeps them only so that their
    // click listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_component_1, "method 'onSetComponentOne'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_2, "method 'onSetComponentTwo'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_3, "method 'onSetComponentThree'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_4, "method 'onSetComponentFour'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_5, "method 'onSetComponentFive'");
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_6, "method 'onSetComponentSix'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetComponentSix();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeComponentFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment must call unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as spent for the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.mClockTimeView = null;
    target.mIvCheck1 = null;
    target.mTemperatureView = null;
    target.mIvCheck2 = null;
    target.mNormalDayView = null;
    target.mIvCheck3 = null;
    target.mNormalDayViewDown = null;
    target.mIvCheck4 = null;
    target.mTvMessage = null;
    target.mIvCheck5 = null;
    target.mBarCodeView = null;
    target.mIvCheck6 = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, which captured target.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
