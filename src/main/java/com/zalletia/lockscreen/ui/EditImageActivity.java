/*
 * Hosts EditImageFragment, building it from the launching intent's extras. onCreate only adds the
 * up button.
 */
package com.zalletia.lockscreen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.EditImageFragment;

/**
 * 描述：裁剪解锁图片，extra "data"为图片Uri，"isFocus"为是否解锁图片
 */
public class EditImageActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
    }

    @Override
    public Fragment getFragment() {
        // A missing "data" extra gives a null Uri, which is passed on as is. A missing "isFocus"
        // counts as false.
        Uri uri = getIntent().getParcelableExtra("data");
        return EditImageFragment.newInstance(uri, getIntent().getBooleanExtra("isFocus", false));
    }
}
