/*
 * Exercises the settings part of HomeActivity. Each switch is clicked and its preference key
 * checked, and the notification switch must start LockerService with an isStop extra that follows
 * its new state. Each text entry must fire its intent. setUp empties the started-service and
 * started-activity queues after HomeActivity is built, so every assertion sees only what the
 * test's own clicks produced. A second HomeActivity then shows that the switches read their state
 * back from the stored values.
 */
package com.zalletia.lockscreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.LockSetActivity;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The settings part of HomeActivity (SetFragment). */
@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    private HomeActivity activity;
    private ShadowApplication app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // HomeActivity starts LockerService itself; only what the switches start is looked at.
        app.clearStartedServices();
        shadowOf(activity).clearNextStartedActivities();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's debounce is released by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesShowAndStoreTheirKeysAndNotificationStartsService() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        CompoundButton lock = activity.findViewById(R.id.sh_open_lock);
        // On a fresh install the lock switch starts checked, so one click turns isOpenScreen off.
        assertTrue(lock.isChecked());

        click(R.id.sh_open_lock);
        click(R.id.sh_open_audio);
        click(R.id.sh_open_vibration);
        assertFalse(sp.getBoolean("isOpenScreen", true));
        assertTrue(sp.getBoolean("isOpenScreenAudio", false));
        assertTrue(sp.getBoolean("isOpenScreenVibration", false));
        // The lock, audio and vibration switches only write preferences; none of them starts the
        // service.
        assertTrue(app.getNextStartedService() == null);

        click(R.id.sh_open_lock_notification);
        assertTrue(sp.getBoolean("isOpenScreenNotification", false));
        Intent on = app.getNextStartedService();
        assertEquals(LockerService.class.getName(), on.getComponent().getClassName());
        // Turning notifications on sends isStop false; the default of true in the read makes a
        // missing extra fail the check.
        assertFalse(on.getBooleanExtra("isStop", true));

        click(R.id.sh_open_lock_notification);
        assertFalse(sp.getBoolean("isOpenScreenNotification", true));
        // Turning it off starts the service again, now with isStop true; the default of false
        // catches a missing extra.
        assertTrue(app.getNextStartedService().getBooleanExtra("isStop", false));

        // A new screen shows what was stored.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.sh_open_lock)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sh_open_vibration)).isChecked());
    }

    @Test
    public void entriesSendTheirIntents() {
        click(R.id.tv_check_update);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and its text carries the
        // package name.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        click(R.id.tv_tell_phone);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Rating opens the store's details page for this package through a market: URI.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        click(R.id.tv_feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        // Feedback also goes through a chooser whose wrapped intent is a send.
        assertEquals(Intent.ACTION_SEND, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(R.id.tv_remember_pwd);
        assertEquals(PasswordEntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(R.id.tv_init_set);
        assertEquals(LockSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateWithoutStoreAppShowsToast() {
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as when no store app is installed, and the screen answers with this toast.
        app.checkActivities(true);
        click(R.id.tv_tell_phone);
        assertEquals("can't rate in the moment,please try again later", ShadowToast.getTextOfLatestToast());
    }
}
