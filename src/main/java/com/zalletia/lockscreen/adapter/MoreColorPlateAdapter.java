/*
 * Adapter over sixty-five color resources that draws each one as a background swatch and marks one
 * selected position with a cover image. The selection lives in mIndex: setIndex changes it and
 * asks the attached view to redraw, and getView compares each position against it. Row views are
 * recycled through a ViewHolder stored in each view's tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;

public class MoreColorPlateAdapter extends BaseAdapter {

    /**
     * Color resource ids in display order; getCount is this array's length, 65.
     */
    private static final int[] COLOR_PLATE = {
            R.color.colour_itm_select_1, R.color.colour_itm_select_2, R.color.colour_itm_select_3,
            R.color.colour_itm_select_4, R.color.colour_itm_select_5, R.color.colour_itm_select_6,
            R.color.colour_itm_select_7, R.color.colour_itm_select_8, R.color.colour_itm_select_9,
            R.color.colour_itm_select_10, R.color.colour_itm_select_11, R.color.colour_itm_select_12,
            R.color.colour_itm_select_13, R.color.colour_itm_select_14, R.color.colour_itm_select_15,
            R.color.colour_itm_select_16, R.color.colour_itm_select_17, R.color.colour_itm_select_18,
            R.color.colour_itm_select_19, R.color.colour_itm_select_20, R.color.colour_itm_select_21,
            R.color.colour_itm_select_22, R.color.colour_itm_select_23, R.color.colour_itm_select_24,
            R.color.colour_itm_select_25, R.color.colour_itm_select_26, R.color.colour_itm_select_27,
            R.color.colour_itm_select_28, R.color.colour_itm_select_29, R.color.colour_itm_select_30,
            R.color.colour_itm_select_31, R.color.colour_itm_select_32, R.color.colour_itm_select_33,
            R.color.colour_itm_select_34, R.color.colour_itm_select_35, R.color.colour_itm_select_36,
            R.color.colour_itm_select_37, R.color.colour_itm_select_38, R.color.colour_itm_select_39,
            R.color.colour_itm_select_40, R.color.colour_itm_select_41, R.color.colour_itm_select_42,
            R.color.colour_itm_select_43, R.color.colour_itm_select_44, R.color.colour_itm_select_45,
            R.color.colour_itm_select_46, R.color.colour_itm_select_47, R.color.colour_itm_select_48,
            R.color.colour_itm_select_49, R.color.colour_itm_select_50, R.color.colour_itm_select_51,
            R.color.colour_itm_select_52, R.color.colour_itm_select_53, R.color.colour_itm_select_54,
            R.color.colour_itm_select_55, R.color.colour_itm_select_56, R.color.colour_itm_select_57,
            R.color.colour_itm_select_58, R.color.colour_itm_select_59, R.color.colour_itm_select_60,
            R.color.colour_itm_select_61, R.color.colour_itm_select_62, R.color.colour_itm_select_63,
            R.color.colour_itm_select_64, R.color.colour_itm_select_65
    };

    private final LayoutInflater mLayoutInflater;
    /**
     * Kept so color ids can be turned into color values when a row is bound.
     */
    private final Context mContext;

    /**
     * Selected position, starting at the first swatch; a value outside 0 to 64 matches no row, so
     * no cover is shown.
     */
    private int mIndex = 0;

    public MoreColorPlateAdapter(Context context) {
        mContext = context;

        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setIndex(int index) {
        mIndex = index;
        // Redraws so the old selection hides its cover and the new one shows it.
        notifyDataSetChanged();
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getCount() {
        return COLOR_PLATE.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the color resource id boxed as an Integer, not the resolved color.
        return COLOR_PLATE[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and binds only when no recycled view is offered; otherwise the holder is taken
        // from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_more_color_palte, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled view may still show the cover of its
        // previous position. With mIndex 3, only position 3 shows the cover and every other row
        // hides it.
        if (mIndex == position) {
            viewHolder.mIvCover.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvCover.setVisibility(View.GONE);
        }

        // Resolves the resource id to a color value through the context's resources before
        // painting the swatch.
        viewHolder.mTvColor.setBackgroundColor(mContext.getResources().getColor(COLOR_PLATE[position]));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_color)
        TextView mTvColor;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
