/*
 * A four-digit numeric password pad. The constructor inflates and binds the layout, loads the key
 * labels, then builds the grid adapter from them. Grid position 9 cancels, 11 deletes the last
 * digit, and every other position adds that key's label as a digit. The digits fill four slot
 * views in order. Entering the fourth digit joins all four, MD5-encodes the result and compares it
 * with the value stored under REMEMBER_PASSWORD. A match calls onSuccess; a mismatch shows the
 * error title and clears the entry.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;

public class NumberPasswordView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rtv_psd_1)
    TextView mRtvPsd1;
    @BindView(R.id.rtv_psd_2)
    TextView mRtvPsd2;
    @BindView(R.id.rtv_psd_3)
    TextView mRtvPsd3;
    @BindView(R.id.rtv_psd_4)
    TextView mRtvPsd4;
    @BindView(R.id.gv_number)
    GridView mGvNumber;

    /**
     * The four digit slots in display order, indexed by the same positions as mListPasswordData.
     */
    private ArrayList<TextView> mListView = new ArrayList<>();
    private ArrayList<String> mListData;
    private PasswordEntryAdapter mAdapter;
    private OnPasswordVerifyListener onPasswordVerifyListener;
    private ArrayList<String> mListPasswordData = new ArrayList<>();
    /**
     * Index of the last entered digit: -1 when empty, 3 when full. mListPasswordData holds
     * editIndex + 1 digits.
     */
    private int editIndex = -1;

    public NumberPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public NumberPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_password_entry, this, true);
        ButterKnife.bind(this, view);
        // updateUiData must run before setUpViewComponent, which hands mListData to the adapter.
        updateUiData();
        setUpViewComponent();
    }

    public void setOnPasswordVerifyListener(OnPasswordVerifyListener onPasswordVerifyListener) {
        this.onPasswordVerifyListener = onPasswordVerifyListener;
    }

    private void setUpViewComponent() {
        mAdapter = new PasswordEntryAdapter(getContext());
        mAdapter.setDataList(mListData);
        mGvNumber.setAdapter(mAdapter);
        mGvNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are fixed, so the labels at cells 9 and 11 are never entered as
                // digits.
                if (position == 9) {
                    if (onPasswordVerifyListener != null) {
                        onPasswordVerifyListener.onCancel();
                    }
                } else if (position == 11) {
                    // Deleting does nothing when no digit is entered.
                    if (editIndex >= 0) {
                        mListPasswordData.remove(editIndex);
                        editIndex--;
                        updateEditView();
                    }
                } else {
                    // Digits are ignored once four are held. The increment comes before
                    // updatePassword so that the fourth digit arrives with editIndex 3: after
                    // three digits, editIndex goes from 2 to 3.
                    if (editIndex < 3) {
                        editIndex++;
                        updatePassword((String) mAdapter.getItem(position));
                    }
                }
            }
        });
        mListView.add(mRtvPsd1);
        mListView.add(mRtvPsd2);
        mListView.add(mRtvPsd3);
        mListView.add(mRtvPsd4);
    }

    public void updateUiData() {
        String[] numbers = getResources().getStringArray(R.array.password_entry_input);
        mListData = new ArrayList<>();
        Collections.addAll(mListData, numbers);
    }

    /**
     * 输入密码后进行校验密码
     */
    private void updatePassword(String num) {
        // On a match, the four digits and editIndex 3 remain, so further digit presses are ignored
        // until a delete.
        if (editIndex == 3) {
            mListPasswordData.add(num);

            if (isCheckPassword()) {
                if (onPasswordVerifyListener != null) {
                    onPasswordVerifyListener.onSuccess();
                }
            } else {
                // A mismatch clears the digits and slots and sets editIndex back to -1 so the next
                // entry starts at the first slot. The title keeps the error text.
                mTvTitle.setText(R.string.password_error);
                mListPasswordData.clear();
                resetEditView();
                editIndex = -1;
            }
        } else {
            mListPasswordData.add(num);

            updateEditView();
        }
    }

    /**
     * 更新密码显示
     */
    private void updateEditView() {
        resetEditView();
        // All slots are blanked, then slots 0 to editIndex are redrawn, which also clears a slot
        // whose digit was just deleted.
        for (int i = 0; i <= editIndex; i++) {
            mListView.get(i).setText(mListPasswordData.get(i));
        }
    }

    /**
     * 重置显示数据
     */
    private void resetEditView() {
        for (TextView view : mListView) {
            view.setText("");
        }
    }

    /**
     * 校验密码是否正确
     */
    private boolean isCheckPassword() {
        // The digits are joined in entry order, e.g. "1","2","3","4" gives "1234", before
        // encoding. The result is compared with equals, so it must match the stored string
        // exactly; a missing stored value reads as "".
        String password = "";
        for (String msg : mListPasswordData) {
            password = password + msg;
        }
        password = MD5EncodeHelper.MD5Encode(password);
        String superPassword = SharedPreferencesHelper.getInstance().getString(AppSpContact.REMEMBER_PASSWORD, "");
        return password.equals(superPassword);
    }

    /**
     * Receives the pad's outcome: onSuccess after a correct fourth digit, onCancel when grid
     * position 9 is pressed.
     */
    public static interface OnPasswordVerifyListener {
        public void onSuccess();

        public void onCancel();
    }
}
