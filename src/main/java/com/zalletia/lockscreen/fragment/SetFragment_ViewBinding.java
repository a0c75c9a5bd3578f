/*
 * ButterKnife binder for SetFragment. The constructor looks up views in the root view, stores the
 * four switches in the fragment's fields and attaches debounced listeners that call the fragment's
 * handlers. unbind undoes both steps, and the binder cannot be reused after that.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

import org.jraf.android.backport.switchwidget.Switch;

/**
 * Binds SetFragment's four switches and its five click handlers. A missing or wrongly typed view
 * makes the constructor throw.
 */
public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private SetFragment target;

  /**
   * Each clickable view is held so that unbind can remove its listener.
   */
  private View tvCheckUpdateView;

  private View tvTellPhoneView;

  private View tvFeedbackView;

  private View tvRememberPwdView;

  private View tvInitSetView;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // The view is cast to the backport Switch; the string only labels the error.
    target.mShOpenLock = Utils.findRequiredViewAsType(source, R.id.sh_open_lock, "field 'mShOpenLock'", Switch.class);
    target.mShOpenLockNotification = Utils.findRequiredViewAsType(source, R.id.sh_open_lock_notification, "field 'mShOpenLockNotification'", Switch.class);
    target.mShOpenAudio = Utils.findRequiredViewAsType(source, R.id.sh_open_audio, "field 'mShOpenAudio'", Switch.class);
    target.mShOpenVibration = Utils.findRequiredViewAsType(source, R.id.sh_open_vibration, "field 'mShOpenVibration'", Switch.class);
    // The string only labels the error. The id and the handler differ in name: tv_check_update
    // calls onShareApp.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onShareApp'");
    tvCheckUpdateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tell_phone, "method 'onRateApp'");
    tvTellPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onFeedBack'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember_pwd, "method 'onRememberPassword'");
    tvRememberPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_init_set, "method 'onInitSet'");
    tvInitSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInitSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fields can still be cleared after this.target is set to null.
    SetFragment target = this.target;
    // A second unbind throws. The target is cleared first so that any repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the switches be freed together with the fragment's view.
    target.mShOpenLock = null;
    target.mShOpenLockNotification = null;
    target.mShOpenAudio = null;
    target.mShOpenVibration = null;

    // Removing the listeners drops each view's reference to the fragment through the anonymous
    // listeners.
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    tvTellPhoneView.setOnClickListener(null);
    tvTellPhoneView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvRememberPwdView.setOnClickListener(null);
    tvRememberPwdView = null;
    tvInitSetView.setOnClickListener(null);
    tvInitSetView = null;
  }
}
