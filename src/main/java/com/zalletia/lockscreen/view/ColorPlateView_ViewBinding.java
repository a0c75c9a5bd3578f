/*
 * Binds ColorPlateView's views in Butter Knife style. It finds each required view by id in the
 * source, casts it into the target's package-private fields, and wires the color tab, the
 * fluorescence tab and the more-color button to target methods through debouncing listeners. It
 * keeps those three clickable views so unbind can detach their listeners after nulling the
 * target's fields. Unbind works once, and a second call throws.
 */
package com.zalletia.lockscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class ColorPlateView_ViewBinding implements Unbinder {
    private ColorPlateView target;

    private View tvColorView;
    private View tvFluorescenceView;
    private View ivMoreColorView;

    @UiThread
    public ColorPlateView_ViewBinding(ColorPlateView target) {
        // The view serves as its own source, since ColorPlateView inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public ColorPlateView_ViewBinding(ColorPlateView target,
                                      View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the description string only feeds that
        // error message.
        View colorView = Utils.findRequiredView(source, R.id.tv_color, "field 'mTvColor' and method 'onCheckColor'");
        target.mTvColor = Utils.castView(colorView, R.id.tv_color, "field 'mTvColor'", TextView.class);
        tvColorView = colorView;
        // The debouncing listener collapses rapid repeated clicks into one call to the target
        // method.
        colorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCheckColor();
            }
        });

        // This local shadows the field of the same name, hence the explicit this on the store
        // below.
        View tvFluorescenceView = Utils.findRequiredView(source, R.id.tv_fluorescence, "field 'mTvFluorescence' and method 'onCheckFluorescence'");
        target.mTvFluorescence = Utils.castView(tvFluorescenceView, R.id.tv_fluorescence, "field 'mTvFluorescence'", TextView.class);
        this.tvFluorescenceView = tvFluorescenceView;
        tvFluorescenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCheckFluorescence();
            }
        });
        // Views without click handlers are found and cast in one step and need no stored
        // reference.
        target.mGvColor = Utils.findRequiredViewAsType(source, R.id.gv_color, "field 'mGvColor'", FullyExpandedGridView.class);

        View ivMoreColorView = Utils.findRequiredView(source, R.id.iv_more_color,
                "field 'mIvMoreColor' and method 'onMoreColor'");
        target.mIvMoreColor = Utils.castView(ivMoreColorView, R.id.iv_more_color, "field 'mIvMoreColor'", ImageView.class);
        this.ivMoreColorView = ivMoreColorView;
        ivMoreColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMoreColor();
            }
        });

        target.mPlateSeekBar = Utils.findRequiredViewAsType(source, R.id.plate_seek_bar, "field 'mPlateSeekBar'", SeekBar.class);
        target.mLlPlateTab = Utils.findRequiredViewAsType(source, R.id.ll_plate_tab, "field 'mLlPlateTab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorPlateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the work, so a repeated call hits the guard above.
        this.target = null;

        target.mTvColor = null;
        target.mTvFluorescence = null;
        target.mGvColor = null;
        target.mIvMoreColor = null;
        target.mPlateSeekBar = null;
        target.mLlPlateTab = null;

        // Listeners are removed through the held references because the target's fields are
        // already null.
        tvColorView.setOnClickListener(null);
        tvColorView = null;
        tvFluorescenceView.setOnClickListener(null);
        tvFluorescenceView = null;
        ivMoreColorView.setOnClickListener(null);
        ivMoreColorView = null;
    }
}
