package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.OnlineImageChooseFragment;

/**
 * 描述：内置图片分类，extra "title"为标题，"path"为分类的文件夹
 */
public class OnlineImageChooseActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
        setTitle(getIntent().getStringExtra(AppParamContact.PARAM_TITLE));
    }

    @Override
    public Fragment getFragment() {
        return OnlineImageChooseFragment.newInstance(getIntent().getStringExtra(AppParamContact.PARAM_PATH));
    }
}
