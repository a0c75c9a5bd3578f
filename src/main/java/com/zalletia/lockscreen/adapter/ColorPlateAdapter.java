/*
 * List adapter that shows a fixed set of fourteen drawable swatches, one per row. It recycles row
 * views through a ViewHolder kept in each view's tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;

public class ColorPlateAdapter extends BaseAdapter {

    /**
     * Drawable resource ids in display order; position n shows entry n, so the count is this
     * array's length.
     */
    private static final int[] COLOR_PLATE_IMAGE = {
            R.drawable.colour_1, R.drawable.colour_2, R.drawable.colour_3, R.drawable.colour_4,
            R.drawable.colour_5, R.drawable.colour_6, R.drawable.colour_7, R.drawable.colour_8,
            R.drawable.colour_9, R.drawable.colour_10, R.drawable.colour_11, R.drawable.colour_12,
            R.drawable.colour_13, R.drawable.colour_14};

    private final LayoutInflater mLayoutInflater;

    public ColorPlateAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return COLOR_PLATE_IMAGE.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id, boxed as an Integer.
        return COLOR_PLATE_IMAGE[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh view is inflated and bound once, and its holder is stored in the tag; recycled
        // views reuse that holder and skip the lookup.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_color_palte, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image is always set, since a recycled view still shows the swatch of its previous
        // position.
        viewHolder.mImageView.setImageResource(COLOR_PLATE_IMAGE[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView mImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
