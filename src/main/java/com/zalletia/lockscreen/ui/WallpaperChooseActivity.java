package com.zalletia.lockscreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.AbstractBaseAdapter;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.log.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 描述：锁屏壁纸选择页面，列出assets/wallpaper中自带的壁纸，点击进入壁纸详情
 */
public class WallpaperChooseActivity extends BaseActionBarActivity {

    private static final String ASSETS_WALLPAPER_PATH = "wallpaper";

    @BindView(R.id.gridView)
    GridView mGridView;

    private ArrayList<WallpaperData> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_choose);
        ButterKnife.bind(this);
        showUpActionBar();
        setTitle(R.string.title_wallpaper_choose);

        setUpData();
        setUpViewComponent();
    }

    /**
     * 读取assets中的壁纸，image_url使用ImageLoader的assets://协议
     */
    private void setUpData() {
        try {
            String[] names = getAssets().list(ASSETS_WALLPAPER_PATH);
            for (String name : names) {
                WallpaperData data = new WallpaperData();
                data.setImage_url("assets://" + ASSETS_WALLPAPER_PATH + "/" + name);
                mListData.add(data);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "--> list wallpaper failed: " + e.getMessage());
        }
    }

    private void setUpViewComponent() {
        WallpaperAdapter adapter = new WallpaperAdapter(this);
        adapter.setDataList(mListData);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(WallpaperChooseActivity.this, WallpaperDetailActivity.class);
                intent.putExtra("data", mListData.get(i));
                startActivity(intent);
            }
        });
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

    /**
     * 壁纸缩略图适配器
     */
    static class WallpaperAdapter extends AbstractBaseAdapter<WallpaperData> {

        WallpaperAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_wallpaper_choose, parent, false);
            }
            ImageView imageView = (ImageView) convertView;
            ImageLoader.getInstance().displayImage(mDataList.get(position).getImage_url(), imageView);
            return convertView;
        }
    }
}
