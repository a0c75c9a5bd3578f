/*
 * Fills list rows from image names, each row showing two bitmaps decoded from files under one base
 * path: the file of that name in the normal subfolder and the file of the same name in the focus
 * subfolder. Row views are reused, with a ViewHolder kept in the view tag so lookups happen only
 * when a row is inflated.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;

/**
 * 描述：内置图片分类的列表，每项是normal/和focus/下同名的一对图片
 */
public class OnlineImageChooseAdapter extends AbstractBaseAdapter<String> {

    /**
     * Prefix of every decoded file path, joined by plain string concatenation with an AppContact
     * subfolder constant and the row's name.
     */
    private String mPath;

    public OnlineImageChooseAdapter(Context context, String path) {
        super(context);
        mPath = path;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_online_image_choose, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = mDataList.get(position);
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded, and
        // setImageBitmap(null) then leaves the row's image empty.
        viewHolder.mIvNormal.setImageBitmap(BitmapFactory.decodeFile(mPath + AppContact.ASSETS_NORMAL_PATH + name));
        viewHolder.mIvFocus.setImageBitmap(BitmapFactory.decodeFile(mPath + AppContact.ASSETS_FOCUS_PATH + name));
        return convertView;
    }

    static class ViewHolder {
        ImageView mIvNormal;
        ImageView mIvFocus;

        ViewHolder(View view) {
            mIvNormal = view.findViewById(R.id.iv_normal);
            mIvFocus = view.findViewById(R.id.iv_focus);
        }
    }
}
