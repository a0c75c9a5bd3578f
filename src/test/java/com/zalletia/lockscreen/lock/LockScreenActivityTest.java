/*
 * Runs the lock screen end to end: with LockerService created, the intent
 * LockerServiceTest.screenOff reports as started opens LockScreenActivity, which attaches the
 * LockScreenFloatView overlay holding the pattern view and the number pad. setUp stores MD5
 * digests of the pattern and the number password, allows overlays and gives the wallpaper manager
 * a bitmap. lockScreen then reaches the overlay by reflection. The tests check that the right
 * pattern unlocks and resets the failure count, that a wrong pattern past six shows the number
 * pad, and that unlocking vibrates only with vibration switched on.
 */
package com.zalletia.lockscreen.lock;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletia.lockscreen.DrawableWallpaperManagerShadow;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.LockScreenActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LockScreenFloatView;
import com.zalletia.lockscreen.view.LocusPassWordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import static com.zalletia.lockscreen.lock.SetLocusPasswordActivityTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawableWallpaperManagerShadow.class)
public class LockScreenActivityTest {

    private Application app;
    private SharedPreferencesHelper sp;
    private LockScreenActivity activity;
    private View overlay;
    private LocusPassWordView lp;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        sp = SharedPreferencesHelper.getInstance();
        // The pattern is stored as the MD5 of its cell indexes "0124", which draw(lp, 0, 1, 2, 4)
        // enters; the number pad compares against the MD5 of "1234".
        sp.putString("encryptionPassword", MD5EncodeHelper.MD5Encode("0124"));
        sp.putString("rememberPsd", MD5EncodeHelper.MD5Encode("1234"));
        // Reports the draw-over-other-apps permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        // Gives WallpaperManager a 640 x 960 bitmap, so a wallpaper exists when the lock screen
        // starts.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888));
        // the overlay holder is a process-wide singleton: start each test with none, as a fresh process does
        Field holder = LockScreenFloatView.class.getDeclaredField("mLockLayer");
        holder.setAccessible(true);
        // The field is static, so null serves both as the instance and as the new value.
        holder.set(null, null);
        // The service is only created, not started, and must exist before the screen-off is
        // simulated.
        Robolectric.buildService(LockerService.class).create();
    }

    /** Screen off with the service running, then the lock screen it starts. */
    private void lockScreen() throws Exception {
        Intent started = LockerServiceTest.screenOff(app);
        assertNotNull(started);
        activity = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        Field view = LockScreenFloatView.class.getDeclaredField("mLockView");
        view.setAccessible(true);
        // The overlay view sits in the singleton's private mLockView field, and it must be
        // attached to the window while locked.
        overlay = (View) view.get(LockScreenFloatView.getInstance(app));
        assertTrue(overlay.isAttachedToWindow());
        lp = overlay.findViewById(R.id.lp_view);
    }

    private boolean numberPadShown() {
        // The pad counts as shown only when both its frame and the number view are visible.
        return overlay.findViewById(R.id.fl_psd).getVisibility() == View.VISIBLE
                && overlay.findViewById(R.id.number_psd).getVisibility() == View.VISIBLE;
    }

    private void unlocked() {
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the window manager detaches a removed view on the next loop
        assertFalse(overlay.isAttachedToWindow());
        // Unlocking clears the isLockScreen flag and resets the failure count to 0.
        assertFalse(sp.getBoolean("isLockScreen", true));
        assertEquals(0, sp.getInt("passwordLockCount", -1));
    }

    @Test
    public void rightPatternUnlocks() throws Exception {
        // The count starts at 3 so that the reset to 0 on unlocking can be seen.
        sp.putInt("passwordLockCount", 3);
        lockScreen();
        assertTrue(sp.getBoolean("isLockScreen", false));

        draw(lp, 0, 1, 2, 4);
        unlocked();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("0124")); // the pattern is not logged
        }
    }

    @Test
    public void wrongPatternsCountAndTheNumberPadAppearsPastSix() throws Exception {
        lockScreen();
        // Each wrong pattern 0, 1, 2, 5 adds one to the count; up to six the pad stays hidden, and
        // the seventh shows it without finishing the activity.
        for (int i = 1; i <= 6; i++) {
            draw(lp, 0, 1, 2, 5);
            assertEquals(i, sp.getInt("passwordLockCount", 0));
            assertFalse(numberPadShown());
        }
        draw(lp, 0, 1, 2, 5);
        assertTrue(numberPadShown());
        assertFalse(activity.isFinishing());

        GridView keys = overlay.findViewById(R.id.gv_number);
        shadowOf(keys).performItemClick(9); // close key
        // Closing hides the pad but leaves the count past six, so the very next wrong pattern
        // brings the pad back.
        assertFalse(numberPadShown());

        draw(lp, 0, 1, 2, 5);
        assertTrue(numberPadShown());
        for (int key : new int[]{4, 5, 6, 7}) shadowOf(keys).performItemClick(key); // "5678"
        // A wrong code keeps the screen locked and shows password_error as the title.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.password_error),
                ((TextView) overlay.findViewById(R.id.tv_title)).getText().toString());

        for (int key : new int[]{0, 1, 2, 3}) shadowOf(keys).performItemClick(key); // "1234"
        unlocked();
    }

    @Test
    public void unlockVibratesOnlyWithTheVibrationSwitchOn() throws Exception {
        // The shadowed Vibrator records the last vibration, so isVibrating and its duration can be
        // read back.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        sp.putBoolean("isOpenScreenAudio", true);
        sp.putBoolean("isOpenScreenVibration", false);
        lockScreen();
        draw(lp, 0, 1, 2, 4);
        unlocked();
        // With sound on and vibration off, unlocking starts no vibration.
        assertFalse(shadowOf(vibrator).isVibrating());

        sp.putBoolean("isOpenScreenAudio", false);
        sp.putBoolean("isOpenScreenVibration", true);
        // The second lock reuses the service and the overlay singleton from the first, which was
        // detached when the first unlock succeeded.
        lockScreen();
        draw(lp, 0, 1, 2, 4);
        unlocked();
        assertTrue(shadowOf(vibrator).isVibrating());
        // An unlock with vibration switched on vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }
}
