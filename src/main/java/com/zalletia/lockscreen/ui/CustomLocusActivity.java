/*
 * Hosts the custom unlock-point editor. The "index" extra picks both the title and the page
 * fragment, and the options menu swaps in the line-style page.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.SetLocusPasswordImageFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordLineFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordMessageFragment;

/**
 * 描述：自定义解锁点，"index" 0为自定义文字，1为自定义图片；菜单打开连线样式
 */
public class CustomLocusActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
        // A missing "index" reads as 0. Any value other than 1 gives the text title.
        setTitle(getIntent().getIntExtra("index", 0) == 1 ? R.string.sudoku_custom_pic : R.string.sudoku_custom_text);
    }

    @Override
    public Fragment getFragment() {
        // Reads the same extra with the same default as onCreate, so the title and page always
        // agree.
        if (getIntent().getIntExtra("index", 0) == 1) {
            return SetLocusPasswordImageFragment.newInstance();
        }
        return SetLocusPasswordMessageFragment.newInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_locus, menu);
        // Returning true makes the custom_locus menu show.
        return true;
    }

    /**
     * The line style replaces the page on the back stack: back returns to the page, and the line
     * fragment stores its settings as it is destroyed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_line_style) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SetLocusPasswordLineFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
