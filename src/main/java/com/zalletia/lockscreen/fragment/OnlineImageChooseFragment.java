/*
 * Lists the image pairs of one built-in set, found under a folder path taken from the arguments,
 * and on a tap makes the chosen pair the lock images. onCreate scans the folder once into
 * mListData, before any view exists, and the adapter shows that same list with the base path. A
 * tap copies both files to the fixed lock image paths, announces the change with a local broadcast
 * and opens SetLocusPasswordActivity in image mode rather than text mode.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.OnlineImageChooseAdapter;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 描述：内置图片分类，列出path下normal/与focus/同名的图片对，选中后作为解锁图片
 */
public class OnlineImageChooseFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;

    Unbinder unbinder;

    /**
     * The base folder. The normal and focus subpaths are appended by plain string concatenation,
     * with no separator added here.
     */
    private String mPath;

    /**
     * Names only, shared by the adapter and the click handler, so a grid position maps directly to
     * a name.
     */
    private ArrayList<String> mListData = new ArrayList<>();

    public static OnlineImageChooseFragment newInstance(String path) {
        OnlineImageChooseFragment fragment = new OnlineImageChooseFragment();
        Bundle args = new Bundle();
        args.putString(AppParamContact.PARAM_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled by newInstance through setArguments, which keeps the path across fragment
        // recreation.
        mPath = getArguments().getString(AppParamContact.PARAM_PATH);
        loadImageData();
    }

    /**
     * 只列出两个文件夹里都有的文件名，按名字排序；文件夹不存在时列表为空
     */
    private void loadImageData() {
        mListData.clear();
        // File.list returns null when the folder is missing or cannot be read; that case is
        // handled below.
        String[] names = new File(mPath + AppContact.ASSETS_NORMAL_PATH).list();
        if (names == null) {
            return;
        }
        // File.list gives no fixed order, so sorting keeps the grid order stable.
        Arrays.sort(names);
        for (String name : names) {
            // A name is listed only if the focus folder holds a regular file of the same name. For
            // example, with normal a.png and b.png but focus only b.png, just b.png is listed.
            if (new File(mPath + AppContact.ASSETS_FOCUS_PATH + name).isFile()) {
                mListData.add(name);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_image_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The adapter gets the base path along with the names.
        OnlineImageChooseAdapter mAdapter = new OnlineImageChooseAdapter(getActivity(), mPath);
        mGridView.setAdapter(mAdapter);
        mAdapter.setDataList(mListData);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChooseImage(mListData.get(position));
            }
        });
    }

    /**
     * 复制选中的一对图片为解锁图片，通知界面更新后去设置图案密码
     */
    private void onChooseImage(String name) {
        try {
            // Normal is copied before focus. If the focus copy fails, the normal file has already
            // been replaced, and no broadcast is sent and no activity opens.
            copyFile(mPath + AppContact.ASSETS_NORMAL_PATH + name, AppContact.LOCK_NORMAL_IMAGE_PATH);
            copyFile(mPath + AppContact.ASSETS_FOCUS_PATH + name, AppContact.LOCK_FOCUS_IMAGE_PATH);
        } catch (IOException e) {
            LogUtil.e(TAG, "copy lock image failed: " + e.getMessage());
            return;
        }
        // SetLocusPasswordImageFragment listens for this action and reloads both images.
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(new Intent(AppBroadcastAction.UPDATE_LOCK_IMAGE_ACTION));

        Intent intent = new Intent(getActivity(), SetLocusPasswordActivity.class);
        intent.putExtra(AppParamContact.IS_TEXT_IMAGE, false);
        startActivity(intent);
    }

    private void copyFile(String from, String to) throws IOException {
        // Creates the destination folders; the result is ignored, and if creation fails the
        // FileOutputStream throws instead.
        new File(to).getParentFile().mkdirs();
        // try-with-resources closes both streams even when a read or write fails; an existing
        // destination file is overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks. read returns -1 at the end and may return fewer bytes than
            // the buffer holds, so only length bytes are written each time.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
