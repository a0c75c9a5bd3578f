/*
 * Hosts a single fragment in activity_fragment_container. getFragment is called only on first
 * creation, because after recreation the fragment manager restores the fragment it already holds,
 * and adding another would stack a duplicate.
 */
package com.zalletia.lockscreen.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.R;

/**
 * 描述：只显示一个Fragment的Activity，子类通过getFragment提供内容
 */
public abstract class AbstractBaseActionBarActivity extends BaseActionBarActivity {

    public abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, getFragment()).commit();
        }
    }
}
