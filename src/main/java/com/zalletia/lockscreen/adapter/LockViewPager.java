/*
 * Pages through a fixed list of views that are already built, one page per entry in list order.
 * instantiateItem attaches the view to the container and returns that same view as the page key,
 * which is why isViewFromObject compares by identity and destroyItem can cast the key back to a
 * View to remove it.
 */
package com.zalletia.lockscreen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 描述：锁屏界面的翻页适配器。Each page is one of the given views (the switched-on LockViewOne..Six),
 * in list order.
 */
public class LockViewPager extends PagerAdapter {

    private ArrayList<View> mViewList;

    public LockViewPager(ArrayList<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
