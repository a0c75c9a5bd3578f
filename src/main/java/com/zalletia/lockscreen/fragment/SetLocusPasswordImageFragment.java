/*
 * Shows the current normal and focus lock images and lets the user replace either one with a
 * picture from the system picker. Both bitmaps are decoded from fixed file paths in onCreate, and
 * again whenever UPDATE_LOCK_IMAGE_ACTION arrives on the local broadcast bus. The receiver lives
 * from onCreate to onDestroy, longer than the view, so it checks the views for null. A picked
 * content Uri goes to EditImageActivity with a flag that says which image it is for, and confirm
 * opens SetLocusPasswordActivity in image mode.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.ui.EditImageActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.FileHelper;

/**
 * 描述：自定义图片的解锁点，选图后交给EditImageActivity裁剪成形状
 */
public class SetLocusPasswordImageFragment extends BaseFragment {

    /**
     * 选择未解锁图片的请求码
     */
    private static final int REQUEST_NORMAL_IMAGE = 1;

    /**
     * 选择解锁图片的请求码
     */
    private static final int REQUEST_FOCUS_IMAGE = 2;

    @BindView(R.id.iv_img_1)
    ImageView mIvImg1;

    @BindView(R.id.iv_img_2)
    ImageView mIvImg2;

    Unbinder unbinder;

    /**
     * The last decoded bitmaps, null until a file exists. They keep their value when a later read
     * finds no file.
     */
    private Bitmap mFocusImage;

    private Bitmap mNormalImage;

    public static SetLocusPasswordImageFragment newInstance() {
        return new SetLocusPasswordImageFragment();
    }

    public SetLocusPasswordImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoded before the view is created, so setUpViewComponent can show the images at once.
        updateBitmap();
        // EditImageFragment announces a new image through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateImageViewReceiver,
                new IntentFilter(AppBroadcastAction.UPDATE_LOCK_IMAGE_ACTION));
    }

    /**
     * 读取已保存的两张图片，文件不存在时保持原值
     */
    private void updateBitmap() {
        // decodeFile returns null for a file it cannot decode, and the view then shows the default
        // image.
        if (FileHelper.checkFileExist(AppContact.LOCK_FOCUS_IMAGE_PATH)) {
            mFocusImage = BitmapFactory.decodeFile(AppContact.LOCK_FOCUS_IMAGE_PATH);
        }

        if (FileHelper.checkFileExist(AppContact.LOCK_NORMAL_IMAGE_PATH)) {
            mNormalImage = BitmapFactory.decodeFile(AppContact.LOCK_NORMAL_IMAGE_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 未解锁图片在第一个位置，解锁图片在第二个位置
     */
    private void setUpViewComponent() {
        // The default drawable stands in until an image has been saved.
        if (mNormalImage != null) {
            mIvImg1.setImageBitmap(mNormalImage);
        } else {
            mIvImg1.setImageResource(R.drawable.ic_img_default);
        }

        if (mFocusImage != null) {
            mIvImg2.setImageBitmap(mFocusImage);
        } else {
            mIvImg2.setImageResource(R.drawable.ic_img_default);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        // IS_TEXT_IMAGE false selects image mode, the same extra that OnlineImageChooseFragment
        // sends.
        Intent intent = new Intent(getActivity(), SetLocusPasswordActivity.class);
        intent.putExtra(AppParamContact.IS_TEXT_IMAGE, false);
        startActivity(intent);
    }

    /**
     * Both the button and the image container open the picker.
     */
    @OnClick({R.id.btn_set_1, R.id.ll_img_1})
    void onChangeNormalImg() {
        pickImage(REQUEST_NORMAL_IMAGE);
    }

    @OnClick({R.id.btn_set_2, R.id.ll_img_2})
    void onChangeFocusImg() {
        pickImage(REQUEST_FOCUS_IMAGE);
    }

    /**
     * 打开系统的图片选择，请求码区分未解锁和解锁图片
     */
    private void pickImage(int requestCode) {
        // Any app that offers images can answer; the result comes back to onActivityResult with
        // this request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选中的图片连同isFocus交给EditImageActivity，取消时什么也不做
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the data and its Uri for null, since a picker can return OK without them.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(getActivity(), EditImageActivity.class);
            intent.putExtra("data", data.getData());
            // isFocus is true only for REQUEST_FOCUS_IMAGE, so any other request code counts as
            // the normal image.
            intent.putExtra("isFocus", requestCode == REQUEST_FOCUS_IMAGE);
            startActivity(intent);
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy on the same LocalBroadcastManager.
     */
    private BroadcastReceiver updateImageViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both files are read again: EditImageFragment changes one of them, a built-in set
            // changes both. A missing file leaves its image view as it is.
            updateBitmap();
            // The views are null after unbind while the fragment is still alive. The bitmaps are
            // still refreshed, so setUpViewComponent shows them when the view is created again.
            if (mIvImg1 != null && mNormalImage != null) {
                mIvImg1.setImageBitmap(mNormalImage);
            }
            if (mIvImg2 != null && mFocusImage != null) {
                mIvImg2.setImageBitmap(mFocusImage);
            }
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateImageViewReceiver);
        super.onDestroy();
    }
}
