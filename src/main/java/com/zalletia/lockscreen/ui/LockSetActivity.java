package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.LockSetFragment;

/**
 * 描述：锁屏引导设置页面
 */
public class LockSetActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
    }

    @Override
    public Fragment getFragment() {
        return LockSetFragment.newInstance();
    }
}
