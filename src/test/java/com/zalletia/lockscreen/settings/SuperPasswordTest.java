/*
 * Tests the four-digit keypad screens by clicking GridView items directly. PasswordEntryActivity
 * takes a code twice and stores its MD5 under rememberPsd. SuperNumberPasswordActivity compares a
 * typed code with that stored hash and, on a match, sends SUCCESS_LOCK_SCREEN_ACTION through
 * LocalBroadcastManager and finishes. The helpers rely on one layout: digit keys, close and delete
 * keys in gv_number, a title in tv_title, and four boxes rtv_psd_1 to rtv_psd_4 that show what has
 * been typed.
 */
package com.zalletia.lockscreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppBroadcastAction;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;
import com.zalletia.lockscreen.ui.SuperNumberPasswordActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PasswordEntryActivity sets the super password, SuperNumberPasswordActivity checks it. */
@RunWith(RobolectricTestRunner.class)
public class SuperPasswordTest {

    /**
     * Grid positions of the close and delete keys, on either side of 0 at position 10.
     */
    private static final int CLOSE = 9;
    private static final int DELETE = 11;

    /** Taps the keypad digits: 1-9 sit at positions 0-8, 0 at position 10. */
    private static void type(Activity activity, String digits) {
        GridView grid = activity.findViewById(R.id.gv_number);
        for (char c : digits.toCharArray()) {
            // '1' to '9' map to 0 to 8 by subtracting '1', so '5' gives 4; '0' maps to 10, and
            // callers pass only digits.
            int position = c == '0' ? 10 : c - '1';
            // No child view is passed; the position doubles as the item id.
            grid.performItemClick(null, position, position);
        }
    }

    private static void key(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.gv_number);
        grid.performItemClick(null, position, position);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String boxes(Activity activity) {
        // The four boxes are joined, so empty boxes add nothing and "" means all of them are
        // clear.
        return ((TextView) activity.findViewById(R.id.rtv_psd_1)).getText().toString()
                + ((TextView) activity.findViewById(R.id.rtv_psd_2)).getText()
                + ((TextView) activity.findViewById(R.id.rtv_psd_3)).getText()
                + ((TextView) activity.findViewById(R.id.rtv_psd_4)).getText();
    }

    @Test
    public void entryTwiceStoresMd5AndCloses() {
        PasswordEntryActivity activity = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        type(activity, "1234");
        assertEquals(activity.getString(R.string.confirm_password), title(activity));
        // The fourth digit ends the first entry and clears the boxes for the confirmation.
        assertEquals("", boxes(activity));
        type(activity, "1234");
        assertEquals(MD5EncodeHelper.MD5Encode("1234"), SharedPreferencesHelper.getInstance().getString("rememberPsd"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchShowsErrorAndRestartsConfirmation() {
        PasswordEntryActivity activity = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        type(activity, "1234");
        // Only the last digit differs, yet the mismatch clears the boxes and stores nothing.
        type(activity, "1230");
        assertEquals(activity.getString(R.string.confirm_password_error), title(activity));
        assertEquals("", boxes(activity));
        assertNull(SharedPreferencesHelper.getInstance().getString("rememberPsd"));
        assertFalse(activity.isFinishing());
        // The first entry is kept: confirming it again now succeeds.
        type(activity, "1234");
        assertEquals(MD5EncodeHelper.MD5Encode("1234"), SharedPreferencesHelper.getInstance().getString("rememberPsd"));
    }

    @Test
    public void deleteAndCloseKeys() {
        PasswordEntryActivity activity = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        // Delete with empty boxes changes nothing, so the digits that follow fill from the first
        // box.
        key(activity, DELETE);
        type(activity, "98");
        assertEquals("98", boxes(activity));
        key(activity, DELETE);
        key(activity, DELETE);
        // The third delete after two digits again finds empty boxes and does nothing.
        key(activity, DELETE);
        assertEquals("", boxes(activity));
        // Four digits complete the first entry and clear the boxes, so the delete that follows has
        // nothing to remove and 567 starts the confirmation.
        type(activity, "5678");
        key(activity, DELETE);
        type(activity, "567");
        assertEquals("567", boxes(activity));
        // Deleting the 7 leaves 56, and typing 78 completes 5678, which matches the first entry.
        key(activity, DELETE);
        type(activity, "78");
        assertEquals(MD5EncodeHelper.MD5Encode("5678"), SharedPreferencesHelper.getInstance().getString("rememberPsd"));

        PasswordEntryActivity other = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        // Close finishes a fresh screen with no code typed.
        key(other, CLOSE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void superPasswordChecksStoredCodeAndIgnoresBack() {
        SharedPreferencesHelper.getInstance().putString("rememberPsd", MD5EncodeHelper.MD5Encode("2580"));
        // A one-element array lets the anonymous receiver update a count the test can read.
        final int[] received = {0};
        SuperNumberPasswordActivity activity = Robolectric.buildActivity(SuperNumberPasswordActivity.class).setup().get();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter(AppBroadcastAction.SUCCESS_LOCK_SCREEN_ACTION));

        // Both ways of going back are swallowed: onKeyDown reports the key handled and the
        // activity stays open.
        activity.onBackPressed();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        type(activity, "2581");
        // Local broadcasts are delivered through the main looper, so idling lets any broadcast
        // from the check arrive before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.password_error), title(activity));
        assertEquals("", boxes(activity));
        // A wrong code clears the boxes and shows an error, with no broadcast and the screen still
        // open.
        assertEquals(0, received[0]);
        assertFalse(activity.isFinishing());

        type(activity, "2580");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);
        assertTrue(activity.isFinishing());
    }
}
