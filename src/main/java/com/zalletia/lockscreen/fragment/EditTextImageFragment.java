/*
 * Lets the user style a text message as an image and save it for the lock screen. newInstance
 * stores the message and a focus flag. Once ButterKnife binds the layout, setUpViewComponent reads
 * them, shows the text, and wires the colour plate and size seek bar to the TextImageView. The
 * colour and size buttons toggle those two panels so that a click leaves at most one of them
 * showing. Confirm snapshots the styled view into the focus or normal text-image file, broadcasts
 * the change locally and finishes the activity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TextImageView;

public class EditTextImageFragment extends BaseFragment {

  /**
   * Null if no arguments were supplied, and passed to setMessage as it is.
   */
  private String message;
  Unbinder unbinder;

  @BindView(R.id.svg_image) TextImageView mTextImageView;
  @BindView(R.id.color_plate_view) ColorPlateView mColorPlateView;
  @BindView(R.id.font_seek_bar) SeekBar mFontSeekBar;

  /**
   * Selects the focus or normal text-image file name and is sent in the update broadcast; it stays
   * false when absent.
   */
  private boolean isFocus = false;

  public static EditTextImageFragment newInstance(String msg, boolean isFocus) {
    EditTextImageFragment fragment = new EditTextImageFragment();
    Bundle args = new Bundle();
    args.putBoolean("isFocus", isFocus);
    args.putString("message", msg);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(R.layout.fragment_edit_text, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViewComponent();
  }

  private void setUpViewComponent() {
    if (getArguments() != null) {
      isFocus = getArguments().getBoolean("isFocus", false);
      message = getArguments().getString("message");
    }
    // onCreateView binds the views before onViewCreated calls this method, so mTextImageView and
    // the two controls are already set when the listeners are attached.
    mTextImageView.setMessage(message);
    mColorPlateView.setColorPlateListener(new ColorPlateListener() {
      @Override public void updateColor(int index) {
        // Picking a plain colour turns the shadow off, while either shadow setting turns it back
        // on, so the last choice decides whether a shadow shows. index must be a valid position in
        // AppColorContact.COLOR_PLATE_COLOR.
        mTextImageView.setShadow(false);
        mTextImageView.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[index]));
      }

      @Override public void updateShadowColor(int index) {
        mTextImageView.setShadow(true);
        mTextImageView.setTextShadowColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[index]));
      }

      @Override public void updateShadowRadius(float radius) {
        mTextImageView.setShadow(true);
        mTextImageView.setTextShadowRadius(radius);
      }
    });

    mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress maps linearly to text size: progress 0 gives 20, and each step adds 6, so
        // progress 5 gives 50.
        mTextImageView.setTextSize( 20+ i * 6);
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.btn_confirm) void onViewConfirm() {
    // The cache is switched on first, so getDrawingCache builds a bitmap of the styled text as it
    // is currently drawn.
    mTextImageView.setDrawingCacheEnabled(true);
    Bitmap bitmap = mTextImageView.getDrawingCache();
    FileHelper.saveImageFile(AppContact.FILE_PATH, isFocus ? AppContact.LOCK_FOCUS_TEXT_IMAGE_NAME : AppContact.LOCK_NORMAL_TEXT_IMAGE_NAME, bitmap);
    mTextImageView.setDrawingCacheEnabled(false);
    if (bitmap != null && !bitmap.isRecycled()){
      bitmap.recycle();
    }
    // The broadcast is sent only after the save call returns. It carries isFocus, so receivers can
    // tell which text image changed.
    Intent intent = new Intent(AppBroadcastAction.UPDATE_LOCK_TEXT_IMAGE_ACTION);
    intent.putExtra("isFocus",isFocus);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    getActivity().finish();
  }

  @OnClick(R.id.btn_color) void onViewColor() {
    // The seek bar is hidden first so the two panels never show together. The plate then toggles,
    // and a plate that is INVISIBLE counts as shown and becomes GONE.
    mFontSeekBar.setVisibility(View.GONE);
    if (mColorPlateView.getVisibility() == View.GONE) {
      mColorPlateView.setVisibility(View.VISIBLE);
    } else {
      mColorPlateView.setVisibility(View.GONE);
    }
  }

  /**
   * Works like onViewColor, but for the font seek bar.
   */
  @OnClick(R.id.btn_size) void onViewSize() {
    mColorPlateView.setVisibility(View.GONE);
    if (mFontSeekBar.getVisibility() == View.GONE) {
      mFontSeekBar.setVisibility(View.VISIBLE);
    } else {
      mFontSeekBar.setVisibility(View.GONE);
    }
  }
}
