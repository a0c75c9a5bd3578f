/*
 * Full-screen keypad that asks for a four-digit super password; on a match it broadcasts
 * SUCCESS_LOCK_SCREEN_ACTION locally and closes. Taps on the number grid push or pop digits in
 * mListPasswordData, editIndex tracks the last filled slot, and updateEditView mirrors the entered
 * digits into the four TextViews. On the fourth digit the entry is joined, MD5-hashed and compared
 * with the stored value. A mismatch shows an error title and resets everything. Back, menu and
 * home key presses are consumed.
 */
package com.zalletia.lockscreen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 超级密码进入
 */

public class SuperNumberPasswordActivity extends Activity {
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


    private PasswordEntryAdapter mAdapter;
    private ArrayList<String> mListData;
    /**
     * The four digit slots in display order; filled in setUpViewComponent and indexed by
     * editIndex.
     */
    private ArrayList<TextView> mListView = new ArrayList<TextView>();
    private ArrayList<String> mListPasswordData = new ArrayList<String>();
    /**
     * Index of the last entered digit: -1 when empty and up to 3 when all four are entered, so it
     * stays one less than the size of mListPasswordData.
     */
    private int editIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_entry);

        ButterKnife.bind(this);

        setUpData();
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mAdapter = new PasswordEntryAdapter(this);
        mAdapter.setDataList(mListData);
        mGvNumber.setAdapter(mAdapter);
        // Grid position 9 closes the screen and position 11 deletes the last digit; every other
        // position is taken as a digit from the adapter.
        mGvNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //监听点击事件
                if (i == 9) {//返回
                    finish();
                } else if (i == 11) {
                    //执行删除操作
                    if (editIndex >= 0) {
                        // Removes the last digit. For example, with "1","2" entered (editIndex 1),
                        // index 1 is removed and editIndex becomes 0.
                        mListPasswordData.remove(editIndex);
                        editIndex--;
                        //更新页面
                        updateEditView();
                    }
                } else {
                    //判断是否小于3
                    if (editIndex < 3) {
                        // Raised before updatePassword, so on the fourth tap editIndex is already
                        // 3 and the check runs. Further taps are ignored until a delete or a
                        // reset.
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

    private void setUpData() {
        //初始化数据
        String[] arrayData = getResources().getStringArray(R.array.password_entry_input);
        mListData = new ArrayList<String>();
        Collections.addAll(mListData,arrayData);
    }

    private void updatePassword(String num) {
        if (editIndex == 3) {
            //最后一次数据，输入完成
            mListPasswordData.add(num);
            if (isCheckPassword()) {
                //输入了正确的密码
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(AppBroadcastAction.SUCCESS_LOCK_SCREEN_ACTION));
                finish();
            } else {
                //输入密码错误，重新输入
                mTvTitle.setText(R.string.password_error);

                //清空之前的记录
                mListPasswordData.clear();
                resetEditView();
                // Reset to -1 so the next digit goes into the first slot again.
                editIndex = -1;
            }
        } else {
            //非最后一次数据，更新第N-1个数据
            mListPasswordData.add(num);
            //更新EditText的操作
            updateEditView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows these keys so they cannot leave the keypad; only grid position 9 closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK||keyCode== KeyEvent.KEYCODE_MENU||keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so any back press that reaches this handler does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    private void updateEditView() {
        // Clears all four slots first, so a deleted digit's slot ends up blank, and then refills
        // slots 0 through editIndex.
        resetEditView();
        for (int i = 0; i <= editIndex; i++) {
            mListView.get(i).setText(mListPasswordData.get(i));
        }
    }

    private void resetEditView() {
        for (TextView child : mListView) {
            child.setText("");
        }
    }

    /**
     * 判断密码是否是正确的
     */
    private boolean isCheckPassword() {
        // Joins the digits in entry order before hashing; for example, 1, 2, 3, 4 gives "1234".
        String msg = "";
        for (String temp : mListPasswordData) {
            msg += temp;
        }

        //MD5加密
        msg = MD5EncodeHelper.MD5Encode(msg);

        //存储SharedPrefences里面的内容
        String superPassword = SharedPreferencesHelper.getInstance().getString(AppSpContact.REMEMBER_PASSWORD, "");
        if (msg.equals(superPassword)) {
            return true;
        }

        return false;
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
