/*
 * Robolectric tests of the component overview page, the home display timers and the preview
 * screen. They start screens through Screens helpers or Robolectric controllers, then check
 * started intents, stored preferences and view state. Reflection counts the threads ticking a
 * TimerView and reads the page's private iad field. One test polls thread names to wait for a live
 * background request, and another installs DrawableWallpaperManagerShadow so the preview gets a
 * wallpaper drawable.
 */
package com.zalletia.lockscreen.components;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletia.lockscreen.DrawableWallpaperManagerShadow;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.fragment.TimeComponentFragment;
import com.zalletia.lockscreen.ui.PreviewActivity;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.TimerView;
import com.zalletia.lockscreen.view.lock.LockViewThree;
import com.zalletia.lockscreen.view.lock.LockViewTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.zalletia.lockscreen.components.Screens.click;
import static com.zalletia.lockscreen.components.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentPageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    /**
     * Reads which framework checkbox drawable the image was created from; the assert fails the
     * test on any other drawable, so a wrong image is never taken as unchecked.
     */
    private static boolean isChecked(FragmentActivity page, int checkId) {
        ImageView check = page.findViewById(checkId);
        int resId = shadowOf(check.getDrawable()).getCreatedFromResId();
        assertTrue(resId == android.R.drawable.checkbox_on_background || resId == android.R.drawable.checkbox_off_background);
        return resId == android.R.drawable.checkbox_on_background;
    }

    /** The worker threads that tick this timer. */
    private static int tickers(TimerView timer) throws Exception {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads whose class is nested directly in TimerView count. this$0, the outer
            // reference of an inner class, ties a thread to its timer, and getDeclaredField throws
            // if the nested class is static.
            if (thread.isAlive() && thread.getClass().getEnclosingClass() == TimerView.class) {
                Field outer = thread.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                if (outer.get(thread) == timer) count++;
            }
        }
        return count;
    }

    @Test
    public void aDisplayTimerDetachedAndAttachedAgainTicksOnOneThread() throws Exception {
        TimerView timer = Screens.shown(Screens.home(), TimeClockFragment.class).findViewById(R.id.timer_view);
        ViewGroup parent = (ViewGroup) timer.getParent();
        // Removing the timer and re-adding it at the same index detaches and re-attaches it
        // without changing the layout.
        int index = parent.indexOfChild(timer);
        parent.removeView(timer);
        parent.addView(timer, index);
        Thread.sleep(1500); // past one tick, when the thread before wakes
        // Two would mean the first thread kept ticking beside the new one.
        assertEquals(1, tickers(timer));
        parent.removeView(timer);
    }

    @Test
    public void aTapOnADisplayOpensThePageWhoseChecksFlipAndWhoseRowsOpenTheEditors() {
        FragmentActivity home = Screens.home();
        // The display is clickable as a whole, and the tap starts the component page.
        click(Screens.shown(home, TemperatureFragment.class));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TimeComponentActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent so the page sees the same extras.
        ActivityController<TimeComponentActivity> controller = Robolectric.buildActivity(TimeComponentActivity.class, started).setup();
        TimeComponentActivity page = controller.get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimeComponentFragment);

        // clock and battery start switched on, the others off, as on the lock screen
        assertTrue(isChecked(page, R.id.iv_check_1));
        assertFalse(isChecked(page, R.id.iv_check_3));
        // Each tap flips the stored flag and the drawable at once, without leaving the page.
        click(page.findViewById(R.id.iv_check_1));
        click(page.findViewById(R.id.iv_check_3));
        assertFalse(prefs.getBoolean("isCheckOne", true));
        assertTrue(prefs.getBoolean("isCheckThree"));
        assertFalse(isChecked(page, R.id.iv_check_1));
        assertTrue(isChecked(page, R.id.iv_check_3));

        // The second row opens the editor with index 1, since indices count from 0, and passes the
        // row's title.
        click(page.findViewById(R.id.rl_component_2));
        Intent editor = shadowOf(page).getNextStartedActivity();
        assertEquals(SetTimeComponentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("index", -1));
        assertEquals(app.getString(R.string.component_battery_temperature), editor.getStringExtra("title"));

        // what an editor stores shows when the page comes back
        prefs.putBoolean("isCheckSix", true);
        prefs.putString("msgMsg", "Back again");
        // Pause and resume make the page read the stored values again.
        controller.pause().resume();
        assertTrue(isChecked(page, R.id.iv_check_6));
        assertEquals("Back again", ((TextView) page.findViewById(R.id.tv_message)).getText().toString());

        shadowOf(page).clickMenuItem(R.id.action_preview);
        assertEquals(PreviewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheAdSwitchEndsInFailureAndNoAdIsMade() throws Exception {
        TimeComponentActivity page = Robolectric.buildActivity(TimeComponentActivity.class).setup().get();
        // the switch request runs on an OkHttp thread named after its URL; the refused proxy ends it
        long deadline = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(100);
            idle();
        } while (System.currentTimeMillis() < deadline && switchRequestRunning());
        // Fails if the request is still running after the deadline.
        assertFalse(switchRequestRunning());
        // One more idle runs anything posted just as the thread ended.
        idle();

        // The failure must neither close the page nor create an ad object.
        assertFalse(page.isFinishing());
        Field iad = TimeComponentActivity.class.getDeclaredField("iad");
        iad.setAccessible(true);
        assertNull(iad.get(page));
    }

    private static boolean switchRequestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matches any live thread whose name contains the switch request's host.
            if (thread.getName().contains("raw.githubusercontent.com")) {
                return true;
            }
        }
        return false;
    }

    @Test
    @Config(shadows = DrawableWallpaperManagerShadow.class)
    public void previewShowsTheSwitchedOnPagesOverTheWallpaperAndATapClosesIt() throws Exception {
        // The shadow's getDrawable wraps this 640x960 bitmap, giving the preview a wallpaper.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888));
        // Clock off and count-up on; with battery on from its default, two pages are expected.
        prefs.putBoolean("isCheckOne", false);
        prefs.putBoolean("isCheckThree", true);
        prefs.putString("batteryMsg", "Akku");

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100).putExtra("temperature", 315));
        idle();

        ViewPager pager = preview.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        List<Class<?>> pages = new ArrayList<>();
        // The pages are views, so the pager's children are checked; with two pages and the default
        // offscreen limit of one, both are built.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i).getClass());
        }
        assertTrue(pages.contains(LockViewTwo.class) && pages.contains(LockViewThree.class));
        // findViewById searches both pages, so it finds the battery view on whichever page holds
        // it.
        assertEquals("Akku", ((TextView) pager.findViewById(R.id.tv_msg_1)).getText().toString());
        assertEquals("45%", ((TextView) pager.findViewById(R.id.tv_electricity)).getText().toString());
        assertEquals("31°C", ((TextView) pager.findViewById(R.id.tv_temperature)).getText().toString());

        View wallpaper = preview.findViewById(R.id.ll_wallpaper);
        // A non-null background shows the wallpaper was applied.
        assertTrue(wallpaper.getBackground() != null);
        wallpaper.performClick();
        assertTrue(preview.isFinishing());
    }
}
