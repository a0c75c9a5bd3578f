/*
 * Drives HomeActivity's lock-style grid into CustomLocusActivity and its editors. Typed messages
 * become the two text images, picked pictures are cut to a shape and saved as the normal and focus
 * lock images, the shape button steps through the shape list, and the line-style page stores its
 * settings when left. openFromGrid, start, click, shownWidth and page are shared with
 * BuiltInImagesTest, and each idles the main looper after acting so posted work runs. The files
 * the editors write are deleted after each test so every test starts on the default pictures.
 */
package com.zalletia.lockscreen.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.meg7.widget.SvgImageView;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.fragment.SetLocusPasswordImageFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordLineFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordMessageFragment;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.EditImageActivity;
import com.zalletia.lockscreen.ui.EditTextImageActivity;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom text, custom picture and line style, reached from HomeActivity's lock-style grid.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomImagesTest {

    /**
     * Holds the picture handed back as the picked content; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The four lock images the editors and the pair chooser can write; deleting them resets the
     * pages to the 72 px defaults the width checks rely on.
     */
    private static final String[] WRITTEN = {AppContact.LOCK_NORMAL_TEXT_IMAGE_PATH,
            AppContact.LOCK_FOCUS_TEXT_IMAGE_PATH, AppContact.LOCK_NORMAL_IMAGE_PATH, AppContact.LOCK_FOCUS_IMAGE_PATH};

    @After
    public void deleteLockImages() {
        for (String path : WRITTEN) {
            new File(path).delete();
        }
    }

    /** Taps a cell of the grid on HomeActivity and returns the activity it started. */
    public static Intent openFromGrid(int position) {
        // Granted before HomeActivity is built, so it starts with storage access already given.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes laid-out children, which match adapter positions here only while the
        // grid shows from its first cell.
        GridView grid = home.getSupportFragmentManager().findFragmentById(R.id.fl_picked_sudoku)
                .getView().findViewById(R.id.grid_view);
        click(grid.getChildAt(position).findViewById(R.id.ll_picked_sudoku));
        return shadowOf(home).getNextStartedActivity();
    }

    public static <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup lets work the activity posted during creation finish before the
        // caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** ButterKnife's click debounce is lifted by a posted runnable, so the looper runs after each tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Width of the picture an image view shows. */
    static int shownWidth(View page, int id) {
        // The casts require the image view to hold a BitmapDrawable; the bitmap's pixel width
        // tells which picture is shown: 72 for defaults, 96 for built-in pairs, 240 for editor
        // snapshots.
        return ((BitmapDrawable) ((ImageView) page.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    public static Fragment page(FragmentActivity activity) {
        // The single container holds whichever page is current, so the message, image and line
        // fragments replace one another in it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void customTextWritesBothTextImagesAndRefusesAnEmptyMessage() {
        Intent intent = openFromGrid(0);
        assertEquals(CustomLocusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("index", -1));
        CustomLocusActivity custom = start(CustomLocusActivity.class, intent);
        View page = page(custom).getView();
        assertTrue(page(custom) instanceof SetLocusPasswordMessageFragment);

        ((EditText) page.findViewById(R.id.et_msg_1)).setText("  ");
        click(page.findViewById(R.id.btn_set_1));
        assertEquals(custom.getString(R.string.text_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(custom).getNextStartedActivity());

        int[] buttons = {R.id.btn_set_1, R.id.btn_set_2};
        int[] texts = {R.id.et_msg_1, R.id.et_msg_2};
        // Pass 0 uses btn_set_1 and sends isFocus false for the normal image; pass 1 uses
        // btn_set_2 and sends isFocus true for the focus image.
        for (int i = 0; i < 2; i++) {
            ((EditText) page.findViewById(texts[i])).setText("Hi " + i);
            click(page.findViewById(buttons[i]));
            Intent edit = shadowOf(custom).getNextStartedActivity();
            assertEquals(EditTextImageActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals("Hi " + i, edit.getStringExtra("message"));
            assertEquals(i == 1, edit.getBooleanExtra("isFocus", false));

            EditTextImageActivity editor = start(EditTextImageActivity.class, edit);
            // Confirming saves the editor's image and finishes it; the page view was fetched
            // earlier, so the width checks below see that same view refresh.
            click(editor.findViewById(R.id.btn_confirm));
            assertTrue(editor.isFinishing());
        }
        assertTrue(new File(AppContact.LOCK_NORMAL_TEXT_IMAGE_PATH).length() > 0);
        assertTrue(new File(AppContact.LOCK_FOCUS_TEXT_IMAGE_PATH).length() > 0);
        // The page picked up both new images (240 px editor snapshots, not the 72 px defaults).
        assertEquals(240, shownWidth(page, R.id.iv_msg_1));
        assertEquals(240, shownWidth(page, R.id.iv_msg_2));

        // For text images the confirm button sends isTextImage true to SetLocusPasswordActivity.
        click(page.findViewById(R.id.btn_confirm));
        Intent lock = shadowOf(custom).getNextStartedActivity();
        assertEquals(SetLocusPasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("isTextImage", false));
    }

    /**
     * Native graphics mode makes the decoded and drawn bitmaps real, so the saved pixels can be
     * read back below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customPictureIsPickedCutAndSavedForEachPoint() throws Exception {
        File picture = tmp.newFile("picked.png");
        // An asset picture is copied to a real file so the picker result can carry a file URI.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("lock/3/normal/1.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = openFromGrid(1);
        assertEquals(1, intent.getIntExtra("index", -1));
        CustomLocusActivity custom = start(CustomLocusActivity.class, intent);
        assertTrue(page(custom) instanceof SetLocusPasswordImageFragment);
        View page = page(custom).getView();

        // The first point is set through btn_set_1 and the second through the ll_img_2 layout;
        // both routes open the same picker.
        int[] buttons = {R.id.btn_set_1, R.id.ll_img_2};
        for (int i = 0; i < 2; i++) {
            click(page.findViewById(buttons[i]));
            Intent pick = shadowOf(custom).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            // Feeding a file URI back as an OK result is what makes the page start
            // EditImageActivity.
            shadowOf(custom).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            Intent edit = shadowOf(custom).getNextStartedActivity();
            assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(i == 1, edit.getBooleanExtra("isFocus", false));
            EditImageActivity editor = start(EditImageActivity.class, edit);
            click(editor.findViewById(R.id.btn_shape)); // the circle
            click(editor.findViewById(R.id.btn_confirm));
            assertTrue(editor.isFinishing());
        }
        // The circle fills the saved picture: its colour at the centre, nothing at a corner.
        for (String path : new String[]{AppContact.LOCK_NORMAL_IMAGE_PATH, AppContact.LOCK_FOCUS_IMAGE_PATH}) {
            Bitmap saved = BitmapFactory.decodeFile(path);
            // After the shape tap the centre pixel carries the picture's colour, while the corner
            // at (2, 2) has alpha 0, outside the shape.
            assertEquals(0xFFEF9A9A, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
            assertEquals(0, Color.alpha(saved.getPixel(2, 2)));
        }
        // The page picked up both new images (240 px editor snapshots, not the 72 px defaults).
        assertEquals(240, shownWidth(page, R.id.iv_img_1));
        assertEquals(240, shownWidth(page, R.id.iv_img_2));

        // A cancelled pick opens no editor.
        click(page.findViewById(R.id.btn_set_2));
        Intent pick = shadowOf(custom).getNextStartedActivityForResult().intent;
        // The picker intent is dropped so the null check below sees only what the cancelled result
        // might start.
        shadowOf(custom).clearNextStartedActivities();
        shadowOf(custom).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(custom).getNextStartedActivity());

        click(page.findViewById(R.id.btn_confirm));
        Intent lock = shadowOf(custom).getNextStartedActivity();
        assertEquals(SetLocusPasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertFalse(lock.getBooleanExtra("isTextImage", true));
    }

    /** Records the shapes handed to the SvgImageView stand-in. */
    @Implements(SvgImageView.class)
    public static class ShapeRecorder extends org.robolectric.shadows.ShadowView {
        /**
         * Static so every shadow instance appends to one list; the test that reads it clears it
         * first.
         */
        static final List<Integer> SHAPES = new ArrayList<>();

        /**
         * Replaces the method, so the ids are recorded and no SVG resource is loaded.
         */
        @Implementation
        protected void setSvgRawResourceId(int id) {
            SHAPES.add(id);
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument com.meg7.widget, without which the shadow
     * would not apply to SvgImageView.
     */
    @Test
    @Config(shadows = ShapeRecorder.class, instrumentedPackages = "com.meg7.widget")
    public void shapeButtonCyclesTheSevenShapesAndWraps() {
        ShapeRecorder.SHAPES.clear();
        EditImageActivity editor = start(EditImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class));
        for (int i = 0; i < 8; i++) {
            click(editor.findViewById(R.id.btn_shape));
        }
        List<Integer> expected = new ArrayList<>();
        // Tap i records entry i % 7: taps 1 to 6 give entries 1 to 6, tap 7 wraps to entry 0 and
        // tap 8 gives entry 1; creating the editor records nothing.
        for (int i = 1; i <= 8; i++) {
            expected.add(AppContact.LOCK_SCREEN_SHAPE_IMAGES[i % 7]);
        }
        assertEquals(expected, ShapeRecorder.SHAPES);
    }

    @Test
    public void lineStyleIsReachedFromCustomLocusAndStoredOnLeaving() {
        CustomLocusActivity custom = start(CustomLocusActivity.class, openFromGrid(0));
        // The menu item swaps the container to the line-style page.
        custom.onOptionsItemSelected(new RoboMenuItem(R.id.action_line_style));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(custom) instanceof SetLocusPasswordLineFragment);
        View page = page(custom).getView();

        ((SeekBar) page.findViewById(R.id.sb_line_width)).setProgress(3);
        ((SeekBar) page.findViewById(R.id.sb_line_alpha)).setProgress(100);
        View colorGrid = page.findViewById(R.id.gv_color);
        ((GridView) colorGrid).performItemClick(((GridView) colorGrid).getChildAt(2), 2, 2);

        // Back returns to the message page, and the values are stored only at that point.
        custom.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(custom) instanceof SetLocusPasswordMessageFragment);
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        assertEquals(4, sp.getInt("passwordLineWidth", 0));
        assertEquals(100, sp.getInt("passwordLineAlpha", 0));
        assertEquals(2, sp.getInt("passwordLineColor", 0));

        // reopened, a touch that moves the width slider and puts it back keeps the stored width
        custom.onOptionsItemSelected(new RoboMenuItem(R.id.action_line_style));
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar width = page(custom).getView().findViewById(R.id.sb_line_width);
        // The slider reopens at progress 3 from the stored 4, goes to 4 and back to 3, and leaving
        // stores 3 + 1 = 4 again.
        width.setProgress(width.getProgress() + 1);
        width.setProgress(width.getProgress() - 1);
        custom.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, sp.getInt("passwordLineWidth", 0));
    }
}
