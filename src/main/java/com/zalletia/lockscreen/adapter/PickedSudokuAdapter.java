/*
 * Adapter that shows PickedSudokuData items as rows with a name, an image and a new badge, and
 * opens a screen when a row is tapped. The data list, inflater and context come from
 * AbstractBaseAdapter. The first two positions open CustomLocusActivity with their index; every
 * later position opens OnlineImageChooseActivity with the item's name and path.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.entity.PickedSudokuData;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.OnlineImageChooseActivity;

public class PickedSudokuAdapter extends AbstractBaseAdapter<PickedSudokuData> {

    public PickedSudokuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_picked_sudoku, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvName.setText(mDataList.get(position).name);
        // Items with no drawable show the default image instead.
        if (mDataList.get(position).drawable == null) {
            viewHolder.mIvImg.setImageResource(R.drawable.ic_img_default);
        } else {
            viewHolder.mIvImg.setImageDrawable(mDataList.get(position).drawable);
        }

        // Visibility is set both ways because a recycled row may still carry the badge of its
        // previous item.
        if (mDataList.get(position).isNew) {
            viewHolder.mIvNew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvNew.setVisibility(View.GONE);
        }

        // The position is stored on the row under its own id key, so the click handler reads the
        // position of the row it belongs to.
        viewHolder.mLlPickedSudoku.setTag(R.id.ll_picked_sudoku, position);
        // A new listener is set on every bind, replacing the one a recycled row had for its old
        // position.
        viewHolder.mLlPickedSudoku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag(R.id.ll_picked_sudoku);
                // Positions 0 and 1 go to CustomLocusActivity with the position as the "index"
                // extra; position 2 and above go to OnlineImageChooseActivity.
                if (index < 2) {
                    Intent intent = new Intent(mContext, CustomLocusActivity.class);
                    intent.putExtra("index", index);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OnlineImageChooseActivity.class);
                    intent.putExtra(AppParamContact.PARAM_TITLE, mDataList.get(position).name);
                    intent.putExtra(AppParamContact.PARAM_PATH, mDataList.get(position).path);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_new)
        ImageView mIvNew;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_picked_sudoku)
        LinearLayout mLlPickedSudoku;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
