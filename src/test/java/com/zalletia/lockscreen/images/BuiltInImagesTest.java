/*
 * Checks that picking a pair from a built-in set copies both pictures over the lock image paths,
 * refreshes the custom-picture page already open and starts SetLocusPasswordActivity. It also
 * checks that HomeActivity copies the asset sets only after the storage permission is granted, and
 * that PermissionChecker routes results by request code. The tests reuse CustomImagesTest's
 * helpers for opening grid cells and starting activities.
 */
package com.zalletia.lockscreen.images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;

import com.OnRequestPermissionsResultListenerImp;
import com.PermissionChecker;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.OnlineImageChooseActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The built-in image sets (grid positions 2-7) and the storage permission that lets HomeActivity
 * copy them out of the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltInImagesTest {

    @After
    public void deleteLockImages() {
        // Only the two lock images a chosen pair overwrites are removed; the copied asset sets
        // stay in storage.
        new File(AppContact.LOCK_NORMAL_IMAGE_PATH).delete();
        new File(AppContact.LOCK_FOCUS_IMAGE_PATH).delete();
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; listFiles returns null
     * for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Test
    public void choosingABuiltInPairMakesItTheLockImages() throws Exception {
        // The custom-picture page is open behind, so it must pick up the new pair.
        CustomLocusActivity custom = CustomImagesTest.start(CustomLocusActivity.class, CustomImagesTest.openFromGrid(1));
        View page = CustomImagesTest.page(custom).getView();
        // The page starts on the 72 px default picture, so the later 96 shows it reloaded after
        // the choice.
        assertEquals(72, CustomImagesTest.shownWidth(page, R.id.iv_img_1));

        // Cell 4 opens the chooser for the set whose path is ASSETS_LOCK_PATH_NAME_3, and the
        // chooser's title is that set's category string.
        Intent intent = CustomImagesTest.openFromGrid(4);
        assertEquals(OnlineImageChooseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppContact.ASSETS_LOCK_PATH_NAME_3, intent.getStringExtra("path"));
        OnlineImageChooseActivity choose = CustomImagesTest.start(OnlineImageChooseActivity.class, intent);
        assertEquals(custom.getString(R.string.sudoku_category_3), choose.getTitle().toString());

        GridView grid = choose.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        // Item 1 is the set's second pair, whose files are named 2.png, so file names count from 1
        // while grid items count from 0.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        String set = AppContact.ASSETS_LOCK_PATH_NAME_3;
        // The set path is read as a plain file path, so the set must already have been copied out
        // of the assets; openFromGrid grants storage before HomeActivity starts.
        assertArrayEquals(Files.readAllBytes(new File(set + "normal/2.png").toPath()),
                Files.readAllBytes(new File(AppContact.LOCK_NORMAL_IMAGE_PATH).toPath()));
        assertArrayEquals(Files.readAllBytes(new File(set + "focus/2.png").toPath()),
                Files.readAllBytes(new File(AppContact.LOCK_FOCUS_IMAGE_PATH).toPath()));
        // Both views now show the 96 px built-in picture, proving the page open behind picked up
        // the new pair.
        assertEquals(96, CustomImagesTest.shownWidth(page, R.id.iv_img_1));
        assertEquals(96, CustomImagesTest.shownWidth(page, R.id.iv_img_2));

        Intent lock = shadowOf(choose).getNextStartedActivity();
        assertEquals(SetLocusPasswordActivity.class.getName(), lock.getComponent().getClassName());
        // The default of true means a missing extra would also fail; false marks picture images
        // rather than text images.
        assertFalse(lock.getBooleanExtra("isTextImage", true));
    }

    @Test
    public void deniedStorageCopiesNothingAndGrantCopiesTheSets() {
        // AppContact's paths are fixed when the class loads, so an earlier test may have copied.
        deleteTree(new File(AppContact.FILE_DATA_ROOT_PATH));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The focus picture of set 6 serves as the probe for whether the sets were copied.
        File pair = new File(AppContact.ASSETS_LOCK_PATH_NAME_6 + "focus/1.png");

        // Request code 1 with a denial leaves the sets uncopied; the same call with a grant copies
        // them before it returns, since no looper idle comes between the call and the check.
        home.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(pair.exists());
        home.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(pair.exists());
    }

    @Test
    public void permissionResultsArePackedForTheListener() {
        // One-element arrays act as mutable holders because the anonymous listener may only
        // capture effectively final locals.
        final SparseArray<String>[] denied = new SparseArray[1];
        final int[] grants = new int[1];
        PermissionChecker checker = PermissionChecker.create();
        String[] names = {"a", "b", "c"};
        // A bare Activity is enough as the host; request code 7 is what the checker later matches
        // results against.
        checker.requestPermission(Robolectric.buildActivity(android.app.Activity.class).setup().get(), names, 7,
                new OnRequestPermissionsResultListenerImp() {
                    @Override
                    public void onGrant() {
                        grants[0]++;
                    }

                    @Override
                    public void onDenied(SparseArray<String> deniedPermissions) {
                        denied[0] = deniedPermissions;
                    }
                });
        int g = PackageManager.PERMISSION_GRANTED;
        int d = PackageManager.PERMISSION_DENIED;

        // Code 8 does not match the requested 7, so the listener is not called even though every
        // permission is denied.
        checker.onRequestPermissionsResult(8, names, new int[]{d, d, d});
        assertEquals(null, denied[0]);
        // The denied names are keyed 0 and 1 in order, not by their request indexes 1 and 2: "b"
        // lands at 0 and "c" at 1.
        checker.onRequestPermissionsResult(7, names, new int[]{g, d, d});
        assertEquals(2, denied[0].size());
        assertEquals("b", denied[0].get(0));
        assertEquals("c", denied[0].get(1));
        // A partial grant reports only denials and never calls onGrant.
        assertEquals(0, grants[0]);
        checker.onRequestPermissionsResult(7, names, new int[]{g, g, g});
        assertEquals(1, grants[0]);
    }
}
