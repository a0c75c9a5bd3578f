/*
 * Lets the user frame a picture in a shape and save it as a lock-screen image. newInstance packs
 * the image Uri and a focus flag into the arguments. After ButterKnife binds the layout in
 * onCreateView, onViewCreated reads them back to show the image and set isFocus. The shape button
 * cycles the SVG mask. Confirm snapshots the view, writes it to one of two file names chosen by
 * isFocus, broadcasts the update locally and closes the activity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.FileHelper;
import com.meg7.widget.SvgImageView;

public class EditImageFragment extends BaseFragment {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.svg_image) SvgImageView mSvgImage;

  /**
   * Chooses between the focus and normal file names and travels with the broadcast; it stays false
   * when the argument is absent.
   */
  private boolean isFocus = false;
  /**
   * Index into AppContact.LOCK_SCREEN_SHAPE_IMAGES; it is 0 until the first shape click.
   */
  private int mShapeIndex = 0;

  public static EditImageFragment newInstance(Uri uri, boolean isFocus) {
    EditImageFragment fragment = new EditImageFragment();
    Bundle args = new Bundle();
    args.putParcelable("data", uri);
    args.putBoolean("isFocus", isFocus);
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
        inflater.inflate(R.layout.fragment_edit_image, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViewComponent();
  }

  private void setUpViewComponent() {
    if (getArguments() != null) {
      // A missing or null Uri leaves the view's default content, and isFocus is still read below.
      Uri uri = (Uri) getArguments().get("data");
      if (uri != null) {
        mSvgImage.setImageURI(uri);
      }
      isFocus = getArguments().getBoolean("isFocus", false);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.btn_confirm) void onViewConfirm() {
    // The cache is enabled before getDrawingCache, so the call builds a bitmap of the view as it
    // is currently drawn.
    mSvgImage.setDrawingCacheEnabled(true);
    Bitmap bitmap = mSvgImage.getDrawingCache();
    FileHelper.saveImageFile(AppContact.FILE_PATH, isFocus ? AppContact.LOCK_FOCUS_IMAGE_NAME : AppContact.LOCK_NORMAL_IMAGE_NAME, bitmap);
    mSvgImage.setDrawingCacheEnabled(false);
    if (bitmap != null && !bitmap.isRecycled()){
      bitmap.recycle();
    }
    // The broadcast is sent only after the save call returns. It carries isFocus, so receivers can
    // tell which of the two images changed.
    Intent intent = new Intent(AppBroadcastAction.UPDATE_LOCK_IMAGE_ACTION);
    intent.putExtra("isFocus",isFocus);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    getActivity().finish();
  }

  @OnClick(R.id.btn_shape) void onViewShape() {
    // Cycles through the shapes and wraps after the last. With 7 shapes, successive clicks give 1,
    // 2, ..., 6, 0.
    mShapeIndex++;
    if (mShapeIndex >= AppContact.LOCK_SCREEN_SHAPE_IMAGES.length){
      mShapeIndex = 0;
    }
    // After onDestroyView unbinds, mSvgImage is null, so the index still advances but nothing is
    // redrawn.
    if (mSvgImage != null){
      mSvgImage.setSvgRawResourceId(AppContact.LOCK_SCREEN_SHAPE_IMAGES[mShapeIndex]);
    }
  }
}
