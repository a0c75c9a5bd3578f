/*
 * Builds the start screen: a pager of five display fragments, the sudoku picker and settings
 * fragments, and a wallpaper button. It then starts LockerService and asks for storage permission.
 * Once the permission is held or granted, the assets under ASSETS_PATH_NAME are copied recursively
 * into FILE_DATA_ROOT_PATH, and files that already exist are never overwritten.
 */
package com.zalletia.lockscreen.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.OnRequestPermissionsResultListenerImp;
import com.PermissionChecker;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.fragment.BarCodeFragment;
import com.zalletia.lockscreen.fragment.NormalDateFragment;
import com.zalletia.lockscreen.fragment.NormalDayFragment;
import com.zalletia.lockscreen.fragment.PickedSudokuFragment;
import com.zalletia.lockscreen.fragment.SetFragment;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.service.LockerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：主页（启动页），上方滑动显示五种锁屏组件，下方是九宫格样式与设置
 */
public class HomeActivity extends BaseActionBarActivity {

    private static final int REQUEST_STORAGE_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Fixed page order 0 to 4, matching the positions that getItem returns.
        final Fragment[] displayFragments = new Fragment[]{NormalDateFragment.newInstance(), TemperatureFragment.newInstance(),
                TimeClockFragment.newInstance(), NormalDayFragment.newInstance(), BarCodeFragment.newInstance()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit of length - 1, here 4, keeps all five pages alive, so swiping never destroys and
        // recreates a display fragment.
        viewPager.setOffscreenPageLimit(displayFragments.length - 1);
        // After a recreation, FragmentPagerAdapter finds the fragments that the FragmentManager
        // restored by tag. getItem is then not called for those pages, and the new array entries
        // go unused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return displayFragments[position];
            }

            @Override
            public int getCount() {
                return displayFragments.length;
            }
        });
        // Only on first creation. After a recreation the FragmentManager restores these two
        // fragments itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_picked_sudoku, PickedSudokuFragment.newInstance())
                    .add(R.id.fl_set, SetFragment.newInstance())
                    .commit();
        }
        findViewById(R.id.btn_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, WallpaperChooseActivity.class));
            }
        });

        startLockerService();
        checkStoragePermission();
    }

    private void startLockerService() {
        Intent service = new Intent(this, LockerService.class);
        // From Android O, a service started from here must use startForegroundService and then
        // promote itself with startForeground within a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    /**
     * 有存储权限后把内置的九宫格图片复制到AppContact.FILE_DATA_ROOT_PATH
     */
    private void checkStoragePermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionChecker permissionChecker = PermissionChecker.create();
        // The permission is already held, so the copy runs right away and no request is made.
        if (permissionChecker.checkPermission(this, permissions)) {
            copyLockAssets();
            return;
        }
        // The copy runs only from onGrant. If the user denies, nothing is copied until a later
        // launch asks again.
        permissionChecker.requestPermission(this, permissions, REQUEST_STORAGE_CODE, new OnRequestPermissionsResultListenerImp() {
            @Override
            public void onGrant() {
                copyLockAssets();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionChecker can match request code 1 and call the
        // listener's onGrant.
        PermissionChecker.create().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void copyLockAssets() {
        // An IOException stops the walk and is only printed. Files written before it stay, and
        // because existing files are skipped, a later launch copies only what is still missing.
        try {
            copyAsset(AppContact.ASSETS_PATH_NAME, new File(AppContact.FILE_DATA_ROOT_PATH));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制assets下的文件或目录，已存在的文件不覆盖
     */
    private void copyAsset(String assetPath, File target) throws IOException {
        // A directory lists its children. A plain file lists none and falls through to the copy
        // below. For example, assetPath/a/1.png becomes target/a/1.png.
        String[] names = getAssets().list(assetPath);
        if (names != null && names.length > 0) {
            for (String name : names) {
                copyAsset(assetPath + "/" + name, new File(target, name));
            }
            return;
        }
        // Existing files are left as they are, so repeated launches do not rewrite them.
        if (target.exists()) {
            return;
        }
        // Creates missing parent folders before opening the output. The mkdirs result is not
        // checked, so a failure shows up as an exception from FileOutputStream.
        target.getParentFile().mkdirs();
        // try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            // Writes only the bytes just read, since the last read usually fills only part of the
            // 8 KB buffer.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
    }
}
