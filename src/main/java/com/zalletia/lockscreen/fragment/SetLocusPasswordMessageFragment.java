/*
 * Edits the two text messages shown on the lock screen, a normal one and a focus one, each paired
 * with an image rendered from its text. onCreate decodes any previously saved images from fixed
 * files and registers a local receiver. View setup fills the edit texts from preferences and shows
 * those images, or default drawables in their place. Tapping a set button or row launches
 * EditTextImageActivity with the text and a focus flag. When UPDATE_LOCK_TEXT_IMAGE_ACTION
 * arrives, the receiver re-decodes the matching file and refreshes its image view. Non-empty texts
 * are saved when the view is destroyed.
 */
package com.zalletia.lockscreen.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.ui.EditTextImageActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;

/**
 * <strong>locus password message</strong>
 * <p/>
 */

public class SetLocusPasswordMessageFragment extends BaseFragment {

    @BindView(R.id.iv_msg_1)
    ImageView mIvMsg1;

    @BindView(R.id.et_msg_1)
    EditText mEtMsg1;

    @BindView(R.id.iv_msg_2)
    ImageView mIvMsg2;

    @BindView(R.id.et_msg_2)
    EditText mEtMsg2;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Records which message the last set action was for; it is only forwarded as the "isFocus"
     * extra.
     */
    private boolean isFocus;

    /**
     * Image for the second (focus) message; while null, the default right-side drawable is shown.
     */
    private Bitmap mFocusImage;

    /**
     * Image for the first (normal) message; while null, the default left-side drawable is shown.
     */
    private Bitmap mNormalImage;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SetLocusPasswordMessageFragment.
     */
    public static SetLocusPasswordMessageFragment newInstance() {
        return new SetLocusPasswordMessageFragment();
    }

    public SetLocusPasswordMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoded before any view exists, so setUpViewComponent can pick the bitmaps up later.
        updateBitmap();
        // Registered here and unregistered in onDestroy, so broadcasts can still arrive after
        // onDestroyView has cleared the views; this is why the receiver checks the image views for
        // null.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateImageViewReceiver,
                new IntentFilter(AppBroadcastAction.UPDATE_LOCK_TEXT_IMAGE_ACTION));
    }

    private void updateBitmap() {
        // Each file is decoded only if it exists, so a missing file leaves the field unchanged.
        // decodeFile returns null for a file it cannot decode, which also falls back to the
        // default drawable.
        if (FileHelper.checkFileExist("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextFocus.png")) {
            mFocusImage = BitmapFactory.decodeFile("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextFocus.png");
        }

        if (FileHelper.checkFileExist("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextNormal.png")) {
            mNormalImage = BitmapFactory.decodeFile("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextNormal.png");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Stored messages take priority; the string resources are used only when nothing has been
        // stored yet.
        String mMsg1 = mSharedPreferencesHelper.getString(AppSpContact.LOCK_SCREEN_MSG, getResources().getString(R.string.hello_world_1));
        String mMsg2 = mSharedPreferencesHelper.getString(AppSpContact.LOCK_SCREEN_FOCUS_MSG, getResources().getString(R.string.hello_world_2));

        mEtMsg1.setText(mMsg1);
        mEtMsg2.setText(mMsg2);

        if (mFocusImage != null) {
            mIvMsg2.setImageBitmap(mFocusImage);
        } else {
            mIvMsg2.setImageResource(R.drawable.ic_img_text_default_right_image);
        }

        if (mNormalImage != null) {
            mIvMsg1.setImageBitmap(mNormalImage);
        } else {
            mIvMsg1.setImageResource(R.drawable.ic_img_text_default_left_image);
        }
    }

    @Override
    public void onDestroyView() {
        // Empty boxes are not saved, so clearing one keeps the previously stored message. Saving
        // happens before unbind, because unbind nulls mEtMsg1 and mEtMsg2.
        if (!StringHelper.isEditTextEmpty(mEtMsg1)) {
            mSharedPreferencesHelper.putString(AppSpContact.LOCK_SCREEN_MSG, StringHelper.getEditTextContent(mEtMsg1));
        }
        if (!StringHelper.isEditTextEmpty(mEtMsg2)) {
            mSharedPreferencesHelper.putString(AppSpContact.LOCK_SCREEN_FOCUS_MSG, StringHelper.getEditTextContent(mEtMsg2));
        }
        super.onDestroyView();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        Intent intent = new Intent(getActivity(), SetLocusPasswordActivity.class);
        // Tells SetLocusPasswordActivity that this password uses the text-image style.
        intent.putExtra(AppParamContact.IS_TEXT_IMAGE, true);
        startActivity(intent);
    }

    @OnClick({R.id.btn_set_1, R.id.ll_msg_1})
    void onChangeNormalMsg() {
        isFocus = false;
        // An empty message is refused with a toast, so EditTextImageActivity never receives empty
        // text from here.
        if (StringHelper.isEditTextEmpty(mEtMsg1)) {
            ToastHelper.showShortToast(getActivity(), R.string.text_not_empty);
        } else {
            String message = StringHelper.getEditTextContent(mEtMsg1);
            Intent intent = new Intent(getActivity(), EditTextImageActivity.class);
            // The "isFocus" extra selects which image is produced; the receiver reads the same key
            // from the broadcast to decide which file and view to refresh.
            intent.putExtra("isFocus", isFocus);
            intent.putExtra("message", message);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_set_2, R.id.ll_msg_2})
    void onChangeFocusMsg() {
        isFocus = true;
        if (StringHelper.isEditTextEmpty(mEtMsg2)) {
            ToastHelper.showShortToast(getActivity(), R.string.text_not_empty);
        } else {
            String message = StringHelper.getEditTextContent(mEtMsg2);
            Intent intent = new Intent(getActivity(), EditTextImageActivity.class);
            intent.putExtra("isFocus", isFocus);
            intent.putExtra("message", message);
            startActivity(intent);
        }
    }

    private BroadcastReceiver updateImageViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched again here even though the filter registered in onCreate
            // admits only this action.
            if (intent != null && intent.getAction().equals(AppBroadcastAction.UPDATE_LOCK_TEXT_IMAGE_ACTION)) {
                // A missing extra defaults to false and selects the normal image.
                boolean isFocus = intent.getBooleanExtra("isFocus", false);
                if (isFocus) {
                    if (FileHelper.checkFileExist("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextFocus.png")) {
                        if (mFocusImage != null && mFocusImage.isRecycled()) {
                            mFocusImage.recycle();
                        }
                        // The new bitmap replaces the field, and the view is updated only while it
                        // is still bound.
                        mFocusImage = BitmapFactory.decodeFile("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextFocus.png");
                        if (mIvMsg2 != null) mIvMsg2.setImageBitmap(mFocusImage);
                    }
                } else {
                    if (FileHelper.checkFileExist("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextNormal.png")) {
                        if (mNormalImage != null && mNormalImage.isRecycled()) {
                            mNormalImage.recycle();
                        }
                        mNormalImage = BitmapFactory.decodeFile("/data/data/com.zalletia.lockscreen.guonei2/files/lockTextNormal.png");
                        if (mIvMsg1 != null) mIvMsg1.setImageBitmap(mNormalImage);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver is removed before the fragment is
        // torn down.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateImageViewReceiver);
        super.onDestroy();
    }
}
