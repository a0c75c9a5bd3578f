package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

/**
 * 描述：数字密码键盘。Shows the keys of R.array.password_entry_input (given through setDataList)
 * in a grid; getItem returns the key's text. Positions 9 (close) and 11 (delete) are handled by
 * the callers' item click listeners.
 */
public class PasswordEntryAdapter extends AbstractBaseAdapter<String> {

    public PasswordEntryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_password_entry, parent, false);
        }
        TextView tvNumber = convertView.findViewById(R.id.tv_number);
        tvNumber.setText(mDataList.get(position));
        return convertView;
    }
}
