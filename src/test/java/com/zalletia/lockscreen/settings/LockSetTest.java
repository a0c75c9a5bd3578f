/*
 * Checks LockSetActivity's two buttons through real clicks. Start use turns isOpenScreen on and
 * starts LockerService in both tests. It opens the system overlay-permission screen for this
 * package only when the app cannot draw overlays. Close lock turns isOpenScreen off and opens
 * nothing.
 */
package com.zalletia.lockscreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.LockSetActivity;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

/** LockSetActivity / LockSetFragment: start use and close lock. */
@RunWith(RobolectricTestRunner.class)
public class LockSetTest {

    private void click(LockSetActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test reads the
        // effects or clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUseWithoutOverlayPermissionOpensItsSettingsAndCloseLockTurnsOff() {
        LockSetActivity activity = Robolectric.buildActivity(LockSetActivity.class).setup().get();
        // Started services are read from the application's queue, while started activities come
        // from the activity's own shadow.
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

        click(activity, R.id.btn_start_use);
        assertTrue(SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", false));
        assertEquals(LockerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The package: URI points the settings screen at this app's own entry.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        click(activity, R.id.btn_close_lock);
        assertFalse(SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", true));
        // Close lock opens nothing, so the queue is empty once the settings intent above has been
        // read.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startUseWithOverlayPermissionStaysHere() {
        // Robolectric reports no overlay permission unless told otherwise; this makes
        // Settings.canDrawOverlays return true, so no settings screen opens.
        ShadowSettings.setCanDrawOverlays(true);
        LockSetActivity activity = Robolectric.buildActivity(LockSetActivity.class).setup().get();
        click(activity, R.id.btn_start_use);
        assertTrue(SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", false));
        assertEquals(LockerService.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
