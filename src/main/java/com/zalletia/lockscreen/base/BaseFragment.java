/*
 * Base fragment that gives subclasses a class-name log tag and the shared preferences helper,
 * fetched as each fragment is constructed.
 */
package com.zalletia.lockscreen.base;

import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：所有Fragment的父类，提供日志TAG与SharedPreferences工具
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
}
