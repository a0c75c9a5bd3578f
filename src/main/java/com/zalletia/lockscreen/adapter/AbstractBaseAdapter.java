package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表适配器的基类。Holds the context, an inflater and the rows; subclasses write getView
 * and read mDataList.
 */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected LayoutInflater mLayoutInflater;

    /**
     * Empty until setDataList, so a new adapter shows no rows.
     */
    protected List<T> mDataList = new ArrayList<>();

    public AbstractBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself (not a copy) and redraws the attached view.
     */
    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
