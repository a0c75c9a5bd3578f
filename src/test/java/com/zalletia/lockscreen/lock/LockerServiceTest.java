/*
 * Checks when LockerService brings up LockScreenActivity after the screen turns off. setUp builds
 * the user state through the real screens: it confirms on the custom-text page, draws the same
 * pattern twice in SetLocusPasswordActivity, and only then creates and starts the service. Each
 * test therefore begins with a stored lock password and the lock switch as those screens leave it.
 * screenOff is the shared driver: it broadcasts SCREEN_OFF, drains the main looper, and reads the
 * next activity the application started.
 */
package com.zalletia.lockscreen.lock;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.images.CustomImagesTest;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.LockScreenActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalletia.lockscreen.lock.SetLocusPasswordActivityTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockerServiceTest {

    private Application app;
    private SharedPreferencesHelper sp;

    /** Sends SCREEN_OFF to the running service and returns the activity it started, if any. */
    static Intent screenOff(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcast receivers run on the main looper, so without idling the service would not yet
        // have reacted and the read below would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started; each read also removes the intent from
        // Robolectric's queue, so a later call sees only newer starts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = SharedPreferencesHelper.getInstance();
        // a new user: from HomeActivity's custom-text cell the pattern is drawn twice, the settings are left as they are
        CustomLocusActivity custom = CustomImagesTest.start(CustomLocusActivity.class, CustomImagesTest.openFromGrid(0));
        CustomImagesTest.click(CustomImagesTest.page(custom).getView().findViewById(R.id.btn_confirm));
        LocusPassWordView lp = CustomImagesTest.start(SetLocusPasswordActivity.class,
                shadowOf(custom).getNextStartedActivity()).findViewById(R.id.lp_view);
        // The first draw of 0,1,2,4 is the new pattern and the identical second draw confirms it;
        // the test below restores this hash from the digits "0124".
        draw(lp, 0, 1, 2, 4);
        draw(lp, 0, 1, 2, 4);
        // Started with flags 0 and start id 1, after the password is stored so the service sees it
        // from the start.
        Robolectric.buildService(LockerService.class).create().startCommand(0, 1);
        // the screen is on while the service starts, so it starts nothing by itself
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffWithLockOnAndPasswordStartsTheLockScreen() {
        Intent started = screenOff(app);
        assertNotNull(started);
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        // The service starts the activity from a non-activity context, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void nothingStartsWithLockOffWithoutPasswordOrDuringACall() {
        // Each case turns off one condition, checks that nothing starts, then restores it, so the
        // next case fails only on its own condition.
        sp.putBoolean("isOpenScreen", false);
        assertNull(screenOff(app));
        sp.putBoolean("isOpenScreen", true);

        sp.putString("encryptionPassword", null);
        assertNull(screenOff(app));
        sp.putString("encryptionPassword", MD5EncodeHelper.MD5Encode("0124"));

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Both ringing and off-hook block the lock; the shadow TelephonyManager reports whatever
        // state is set here.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull(screenOff(app));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(screenOff(app));
        // the call is over: the lock comes back
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNotNull(screenOff(app));
    }
}
