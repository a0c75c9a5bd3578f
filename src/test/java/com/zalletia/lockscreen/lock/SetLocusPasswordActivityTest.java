/*
 * Drives SetLocusPasswordActivity with synthetic touch strokes to check the two-step pattern
 * setup. A first pattern followed by a matching second one stores the pattern's MD5 under
 * encryptionPassword and finishes the screen. A differing second one stores nothing and makes the
 * next stroke a fresh first pattern. The static draw helper is also used by LockerServiceTest to
 * set a password. start passes the isTextImage extra, and the two tests show that value ending up
 * in isPasswordMsg.
 */
package com.zalletia.lockscreen.lock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetLocusPasswordActivityTest {

    /** Drags a finger over the centres of the given points (0..8, row by row) and lifts it. */
    static void draw(LocusPassWordView view, int... points) {
        // The grid is taken as a centred square of 3x3 cells sized by the shorter side. For a
        // 300x400 view cell is 100 and the grid's top edge is (400-300)/2 = 50, so point 4 lands
        // at x = 0+100*1+50 = 150, y = 50+100*1+50 = 200.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // A zero size means the view has not been laid out yet, and every touch would land at the
        // origin.
        assertTrue("pattern view is laid out", cell > 0);
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int k = 0; k < points.length; k++) {
            x = (view.getWidth() - cell * 3) / 2 + cell * (points[k] % 3) + cell / 2;
            y = (view.getHeight() - cell * 3) / 2 + cell * (points[k] / 3) + cell / 2;
            // Times step by one millisecond per point; the first point is ACTION_DOWN and the rest
            // ACTION_MOVE, so the view sees one continuous stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP at the last point's coordinates ends the stroke; an empty points array would send
        // only an UP at (0,0).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    private SetLocusPasswordActivity start(boolean isTextImage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetLocusPasswordActivity.class)
                .putExtra("isTextImage", isTextImage);
        // setup() takes the activity through create, start, resume and visible, which gives the
        // pattern view a size before draw reads it.
        return Robolectric.buildActivity(SetLocusPasswordActivity.class, intent).setup().get();
    }

    /**
     * Native graphics mode makes Canvas really paint into the Bitmap, so the pixel read below
     * holds the colour the view drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingThePatternTwiceStoresItsMd5AndTheImagePair() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        SetLocusPasswordActivity activity = start(true);
        LocusPassWordView lp = activity.findViewById(R.id.lp_view);

        // the points show the pair the extra names (the blue text default), not the stored choice (grey picture default)
        Bitmap shown = Bitmap.createBitmap(lp.getWidth(), lp.getHeight(), Bitmap.Config.ARGB_8888);
        lp.draw(new Canvas(shown));
        // The view's centre is point 4 of the grid.
        assertEquals(0xFF90CAF9, shown.getPixel(lp.getWidth() / 2, lp.getHeight() / 2)); // the middle point

        // going back over point 1 does not select it twice
        draw(lp, 0, 1, 2, 1, 4);
        // After the first stroke nothing is stored yet and the screen waits for confirmation.
        assertNull(sp.getString("encryptionPassword"));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.locus_password_confirm),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // This matches the first stroke only because the return to point 1 above was dropped,
        // leaving 0,1,2,4.
        draw(lp, 0, 1, 2, 4);
        assertEquals(MD5EncodeHelper.MD5Encode("0124"), sp.getString("encryptionPassword"));
        // With isTextImage true the flag is stored as true; the other test starts with false and
        // reads false.
        assertTrue(sp.getBoolean("isPasswordMsg", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDifferentSecondPatternStoresNothingAndStartsOver() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // Preset to true, so the false read at the end shows the activity wrote it rather than
        // leaving a default.
        sp.putBoolean("isPasswordMsg", true);
        SetLocusPasswordActivity activity = start(false);
        LocusPassWordView lp = activity.findViewById(R.id.lp_view);

        draw(lp, 0, 1, 2);
        // The second stroke differs from the first, so the first one is discarded.
        draw(lp, 0, 3, 6);
        assertNull(sp.getString("encryptionPassword"));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.locus_password_differ),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // the pattern drawn after the mismatch is a new first one, not a confirmation
        draw(lp, 0, 1, 2);
        assertNull(sp.getString("encryptionPassword"));
        draw(lp, 0, 1, 2);
        assertEquals(MD5EncodeHelper.MD5Encode("012"), sp.getString("encryptionPassword"));
        assertFalse(sp.getBoolean("isPasswordMsg", true));
        assertTrue(activity.isFinishing());
    }
}
