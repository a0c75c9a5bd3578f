/*
 * Hosts EditTextImageFragment, built from the launching intent's text and isFocus extras. onCreate
 * only adds the up button.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.EditTextImageFragment;

/**
 * 描述：编辑文字解锁图片，extra "message"为文字，"isFocus"为是否解锁图片
 */
public class EditTextImageActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
    }

    @Override
    public Fragment getFragment() {
        // A missing "message" reaches the fragment as null, and a missing "isFocus" as false.
        return EditTextImageFragment.newInstance(getIntent().getStringExtra("message"),
                getIntent().getBooleanExtra("isFocus", false));
    }
}
