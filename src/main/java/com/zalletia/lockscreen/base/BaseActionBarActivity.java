/*
 * Base activity that gives subclasses a class-name log tag and an optional up arrow. Pressing the
 * home/up item finishes the activity instead of opening a parent, and every other menu item goes
 * on to the framework.
 */
package com.zalletia.lockscreen.base;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

/**
 * 描述：带ActionBar的Activity父类
 */
public class BaseActionBarActivity extends FragmentActivity {

    protected final String TAG = getClass().getSimpleName();

    /**
     * 显示返回箭头，点击后关闭当前页面
     */
    protected void showUpActionBar() {
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the theme has no action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
