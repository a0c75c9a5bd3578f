/*
 * Checks that launching the app the way the launcher does brings up HomeActivity with its display
 * fragments attached, starts LockerService and opens WallpaperChooseActivity from the wallpaper
 * button. The static launch helper resolves the launcher intent's component class by reflection
 * and drives that activity through setup. HomeScreen reuses the helper, so both start whatever
 * activity the package manager reports for the launcher intent.
 */
package com.zalletia.lockscreen.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalletia.lockscreen.fragment.BarCodeFragment;
import com.zalletia.lockscreen.fragment.NormalDateFragment;
import com.zalletia.lockscreen.fragment.NormalDayFragment;
import com.zalletia.lockscreen.fragment.PickedSudokuFragment;
import com.zalletia.lockscreen.fragment.SetFragment;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.WallpaperChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the launcher intent names, as the launcher would. */
    static Activity launch(Application app) throws Exception {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the next line would then throw a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked because Class.forName yields Class<?>; erasure means a
        // non-Activity class would not fail here but at buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the fragments are
        // attached and their views exist when the caller inspects them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherStartsHomeWithItsFragmentsTheServiceAndTheWallpaperList() throws Exception {
        Activity home = launch(app);
        assertTrue(home instanceof HomeActivity);

        // A set of classes means duplicate fragments collapse and extra fragments are allowed;
        // only the presence of each listed type is checked.
        Set<Class<?>> shown = new HashSet<>();
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Every fragment the manager holds must be added and must have created its view, not
            // only the seven listed below.
            assertTrue(fragment.isAdded() && fragment.getView() != null);
            shown.add(fragment.getClass());
        }
        for (Class<?> type : new Class<?>[]{NormalDateFragment.class, TemperatureFragment.class, TimeClockFragment.class,
                NormalDayFragment.class, BarCodeFragment.class, PickedSudokuFragment.class, SetFragment.class}) {
            assertTrue(type.getSimpleName(), shown.contains(type));
        }

        // getNextStartedService hands back the earliest start not yet consumed, so LockerService
        // has to be the first service started during setup.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockerService.class.getName(), service.getComponent().getClassName());

        // The click is not followed by a looper idle, so the wallpaper screen has to be started
        // directly inside the click handler.
        home.findViewById(com.zalletia.lockscreen.R.id.btn_wallpaper).performClick();
        assertEquals(WallpaperChooseActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
