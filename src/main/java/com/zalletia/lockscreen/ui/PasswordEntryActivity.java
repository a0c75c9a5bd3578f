/*
 * Collects a four-digit code twice from a number grid, shows each digit in four text boxes, and
 * when both entries match stores the MD5 hash of the digits under REMEMBER_PASSWORD and closes.
 * editIndex tracks the last filled box, from -1 when empty to 3 when full, and isConfirmPassword
 * selects which of the two digit lists a tap or delete acts on. The fourth digit of the first
 * entry switches to the confirm stage; a mismatched confirmation clears only the second list and
 * asks again.
 */
package com.zalletia.lockscreen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

public class PasswordEntryActivity extends Activity {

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
     * The four boxes in order, filled in setUpViewComponent and indexed by editIndex.
     */
    private ArrayList<TextView> mListView = new ArrayList<>();
    private ArrayList<String> mListPasswordData = new ArrayList<>();
    private ArrayList<String> mListConfirmPasswordData = new ArrayList<>();

    private PasswordEntryAdapter mAdapter;

    /**
     * -1 means the current stage has no digits yet; otherwise it is the index of the newest digit
     * in the active list.
     */
    private int editIndex = -1; //编辑索引
    private boolean isConfirmPassword = false;
    private ArrayList<String> mListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_entry);
        ButterKnife.bind(this);

        setUpData();

        setUpViewComponent();

    }

    /**
     * 视图初始化
     */
    private void setUpViewComponent() {
        mAdapter = new PasswordEntryAdapter(this);
        mAdapter.setDataList(mListData);
        mGvNumber.setAdapter(mAdapter);
        mGvNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击关闭
                if (i == 9){
                    // Grid position 9 closes without saving, position 11 deletes, and every other
                    // position enters the label shown at that position.
                    finish();
                }else if (i == 11) {
                    // Delete removes the newest digit from the active list and redraws; it does
                    // nothing when the stage is empty.
                    if (editIndex >= 0) {
                        if (isConfirmPassword) {
                            mListConfirmPasswordData.remove(editIndex);
                        } else {
                            mListPasswordData.remove(editIndex);
                        }
                        editIndex--;
                        updateEditView();
                    }
                } else {
                    // Blocks a fifth digit; editIndex is raised before updatePassword, which reads
                    // it to tell whether this is the fourth digit.
                    if (editIndex < 3) {
                        editIndex++;
                        updatePassword((String) mAdapter.getItem(i));
                    }
                }
            }
        });
        mListView.add(mRtvPsd1);
        mListView.add(mRtvPsd2);
        mListView.add(mRtvPsd3);
        mListView.add(mRtvPsd4);
    }

    /**
     * 设置输入框数据
     */
    private void setUpData(){
        String[] numbers = getResources().getStringArray(R.array.password_entry_input);
        mListData = new ArrayList<>();
        Collections.addAll(mListData, numbers);
    }

    private void updatePassword(String num) {
        // editIndex 3 means the fourth digit: on the first entry, for example 1,2,3,4, the boxes
        // clear, editIndex goes back to -1 and the title asks for confirmation.
        if (editIndex == 3) {
            if (!isConfirmPassword) {
                mListPasswordData.add(num);
                isConfirmPassword = true;
                resetEditView();
                editIndex = -1;
                mTvTitle.setText(R.string.confirm_password);
            } else {
                mListConfirmPasswordData.add(num);
                if (comparePassword()) {
                    saveSuperPassword();
                    finish();
                } else {
                    // A mismatch keeps the first entry and restarts only the confirmation.
                    mTvTitle.setText(R.string.confirm_password_error);
                    mListConfirmPasswordData.clear();
                    resetEditView();
                    editIndex = -1;
                }
            }
        } else {
            if (isConfirmPassword) {
                mListConfirmPasswordData.add(num);
            } else {
                mListPasswordData.add(num);
            }
            updateEditView();
        }
    }

    private void saveSuperPassword() {
        String password = "";
        // Joins the digits in order, so 1,2,3,4 becomes "1234", before hashing.
        for (String msg : mListConfirmPasswordData) {
            password = password + msg;
        }
        password = MD5EncodeHelper.MD5Encode(password);
        SharedPreferencesHelper.getInstance().putString(AppSpContact.REMEMBER_PASSWORD, password);
    }

    /**
     * Redraws boxes 0 to editIndex from the active list and leaves the rest blank.
     */
    private void updateEditView() {
        resetEditView();
        if (isConfirmPassword) {
            for (int i = 0; i <= editIndex; i++) {
                mListView.get(i).setText(mListConfirmPasswordData.get(i));
            }
        } else {
            for (int i = 0; i <= editIndex; i++) {
                mListView.get(i).setText(mListPasswordData.get(i));
            }
        }
    }

    private void resetEditView(){
        for (TextView view : mListView) {
            view.setText("");
        }
    }

    private boolean comparePassword(){
        // Compares position by position over the first entry's four digits; it is called only once
        // the confirm list also holds four.
        for (int i = 0; i < mListPasswordData.size(); i++){
            if (!mListPasswordData.get(i).equals(mListConfirmPasswordData.get(i))){
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
