package com.zalletia.lockscreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.ui.WallpaperChooseActivity;
import com.zalletia.lockscreen.ui.WallpaperDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.HashSet;
import java.util.Set;

/** WallpaperChooseActivity lists the shipped wallpapers; WallpaperDetailActivity sets one. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void listsShippedWallpapersAndTapOpensDetail() throws Exception {
        WallpaperChooseActivity activity = Robolectric.buildActivity(WallpaperChooseActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);

        // Both sides are compared as sets, so the order of the list is not checked.
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            urls.add(((WallpaperData) grid.getAdapter().getItem(i)).getImage_url());
        }
        Set<String> shipped = new HashSet<>();
        for (String name : activity.getAssets().list("wallpaper")) {
            shipped.add("assets://wallpaper/" + name);
        }
        // Pins the shipped count at three, so adding or removing an asset fails here first.
        assertEquals(3, shipped.size());
        assertEquals(shipped, urls);

        // Position 1 is tapped and its URL compared, which shows the intent carries the tapped
        // item and not simply the first.
        grid.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((WallpaperData) grid.getAdapter().getItem(1)).getImage_url(),
                ((WallpaperData) detail.getSerializableExtra("data")).getImage_url());
    }

    /** The detail page for the picture at this address. */
    private static WallpaperDetailActivity detail(String url) {
        WallpaperData data = new WallpaperData();
        data.setImage_url(url);
        // The detail screen reads its WallpaperData from the "data" extra; only the image URL is
        // filled in here.
        return Robolectric.buildActivity(WallpaperDetailActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    @Test
    public void menuSetsWallpaperOnceThenOnlyReportsSuccess() throws Exception {
        WallpaperDetailActivity activity = detail("assets://wallpaper/"
                + org.robolectric.RuntimeEnvironment.getApplication().getAssets().list("wallpaper")[0]);
        final int[] updates = {0};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates[0]++;
            }
        }, new IntentFilter(AppBroadcastAction.UPDATE_WALLPAPER_ACTION));
        ShadowWallpaperManager wallpaperManager = shadowOf(WallpaperManager.getInstance(activity));
        // No system wallpaper is set before the click, so a bitmap found afterwards came from this
        // screen.
        assertNull(wallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_wallpaper));
        // rl_load is shown as soon as the click starts loading and is hidden again once the result
        // is known.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_load).getVisibility());
        // The picture is loaded on a worker thread that posts back to the main looper.
        for (int i = 0; i < 200 && updates[0] == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If polling ran out after 200 rounds of 25 ms, about five seconds, the count is still 0
        // and this fails.
        assertEquals(1, updates[0]);
        Bitmap set = wallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(90, set.getWidth());
        assertEquals(160, set.getHeight());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_load).getVisibility());

        // Cleared so that the toast read below can only come from the second click.
        ShadowToast.reset();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_wallpaper));
        // A fixed wait instead of a poll: the second click sends no update broadcast to wait for,
        // and the count stays at 1.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, updates[0]);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_load).getVisibility());
    }

    @Test
    public void aPictureThatFailsToLoadReportsTheFailureAndFreesTheScreen() throws Exception {
        // The test relies on there being no asset with this name, so loading it fails.
        WallpaperDetailActivity activity = detail("assets://wallpaper/missing.jpg");
        ShadowToast.reset();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_wallpaper));
        // Polls for up to about five seconds while the latest toast is still the text in the
        // condition.
        for (int i = 0; i < 200 && "正在设置".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_load).getVisibility());
        // After the failure, the system wallpaper is still unset.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
