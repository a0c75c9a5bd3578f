/*
 * Lets the user tune the line drawn between points of the pattern (locus) password. A width seek
 * bar, an alpha seek bar and a color plate each push their value straight into a preview
 * LocusPassWordView and mirror it in a field. setUpViewComponent runs from onViewCreated, after
 * Butter Knife has bound the views; it loads the stored width, alpha and color index as starting
 * values and installs the listeners. onDestroy writes the three fields back to shared preferences
 * and sends UPDATE_LOCK_SCREEN_LINE_ACTION as a local broadcast so receivers can reload the line
 * style.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.LocusPassWordView;

/**
 * <strong>locus password line</strong>
 * <p/>
 */

public class SetLocusPasswordLineFragment extends BaseFragment {

    @BindView(R.id.sb_line_width)
    SeekBar mSbLineWidth;

    @BindView(R.id.sb_line_alpha)
    SeekBar mSbLineAlpha;

    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;

    @BindView(R.id.locus_password)
    LocusPassWordView mLocusPassword;

    /**
     * Line width in the units passed to setLineWidth; once the listener fires it is always the
     * seek bar progress plus one.
     */
    private int mLineWidth;
    /**
     * Alpha as given to setLineAlpha, equal to the alpha seek bar progress.
     */
    private int mLineAlpha;
    /**
     * Index into AppColorContact.COLOR_PLATE_COLOR rather than a color value; the index is what
     * gets persisted.
     */
    private int mColorIndex;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SetLocusPasswordLineFragment.
     */
    public static SetLocusPasswordLineFragment newInstance() {
        return new SetLocusPasswordLineFragment();
    }

    public SetLocusPasswordLineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_line, container, false);
        // Fills the @BindView fields, which setUpViewComponent in onViewCreated depends on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {

        // Defaults apply when nothing is stored yet: width 8, alpha 255, color index 13.
        mLineWidth = SharedPreferencesHelper.getInstance().getInt(AppSpContact.PASSWORD_LINE_WIDTH, 8);
        mLineAlpha = SharedPreferencesHelper.getInstance().getInt(AppSpContact.PASSWORD_LINE_ALPHA, 255);
        mColorIndex = SharedPreferencesHelper.getInstance().getInt(AppSpContact.PASSWORD_LINE_COLOR, 13);

        // Progress is width minus one, so the bar's zero maps to width 1. With the default width 8
        // the bar starts at 7, and dragging it to 0 gives width 1 in the listener. The progress is
        // set before the listener is attached, so this initial value does not trigger
        // onProgressChanged.
        mSbLineWidth.setProgress(mLineWidth - 1);
        mSbLineWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLineWidth = progress + 1;
                mLocusPassword.setLineWidth(mLineWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Alpha maps one to one onto progress, so a stored 255 places the thumb at 255, or at the
        // bar's maximum if that is lower.
        mSbLineAlpha.setProgress(mLineAlpha);
        mSbLineAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLineAlpha = progress;
                mLocusPassword.setLineAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Hides the plate's tab strip; only the line color callback is used here, and the shadow
        // callbacks below are left empty.
        mColorPlateView.getLlPlateTab().setVisibility(View.GONE);
        // Switches the preview into its line-setting mode.
        mLocusPassword.setLineSetView(true);
        mColorPlateView.setColorPlateListener(new ColorPlateListener() {
            @Override
            public void updateColor(int colorIndex) {
                mColorIndex = colorIndex;
                // Resolves the palette entry to a color int through resources before handing it to
                // the preview; colorIndex must lie within the array bounds.
                mLocusPassword.setLineColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[colorIndex]));
            }

            @Override
            public void updateShadowColor(int colorIndex) {

            }

            @Override
            public void updateShadowRadius(float radius) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Values are saved here rather than on each change, so they reach preferences only when
        // the fragment is destroyed.
        mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LINE_WIDTH, mLineWidth);
        mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LINE_ALPHA, mLineAlpha);
        mSharedPreferencesHelper.putInt(AppSpContact.PASSWORD_LINE_COLOR, mColorIndex);
        // Sent after the writes, so a receiver that reads preferences sees the new values.
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(new Intent(AppBroadcastAction.UPDATE_LOCK_SCREEN_LINE_ACTION));
        super.onDestroy();
    }
}
