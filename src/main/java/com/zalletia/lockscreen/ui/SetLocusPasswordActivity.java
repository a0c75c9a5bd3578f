package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;

/**
 * 描述：设置九宫格解锁图案，画两次一致后保存加密的图案和使用的图片（文字图片或图片）
 */
public class SetLocusPasswordActivity extends BaseActionBarActivity {

    private TextView mTvTitle;
    private LocusPassWordView mLpView;

    /**
     * 是否使用文字图片
     */
    private boolean isTextImage;
    /**
     * 第一次画的图案，为空时等待第一次
     */
    private String mFirstPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_locus_password);
        showUpActionBar();
        isTextImage = getIntent().getBooleanExtra(AppParamContact.IS_TEXT_IMAGE, false);
        mTvTitle = findViewById(R.id.tv_title);
        mLpView = findViewById(R.id.lp_view);
        mLpView.setTextImage(isTextImage);
        mLpView.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                if (mFirstPassword == null) {
                    mFirstPassword = password;
                    mTvTitle.setText(R.string.locus_password_confirm);
                } else if (mFirstPassword.equals(password)) {
                    SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
                    helper.putString(AppSpContact.ENCRYPTION_PASSWORD, MD5EncodeHelper.MD5Encode(password));
                    helper.putBoolean(AppSpContact.IS_PASSWORD_MSG, isTextImage);
                    finish();
                } else {
                    mFirstPassword = null;
                    mTvTitle.setText(R.string.locus_password_differ);
                    mLpView.markError(1000);
                }
            }
        });
    }
}
