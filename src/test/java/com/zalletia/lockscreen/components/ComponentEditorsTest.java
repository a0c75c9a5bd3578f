/*
 * Robolectric tests that drive SetTimeComponentActivity for component indices 0 to 5 and then
 * check the stored preferences and what the displays show. Screens helpers open an editor for an
 * index, click views, pick a plate colour and leave through a given button. Tests that check a
 * home display take it from Screens.home before editing and read it after leaving, so they expect
 * the open display to follow the stored change. Other tests build a fresh lock view, which is
 * expected to read the stored values when it is constructed.
 */
package com.zalletia.lockscreen.components;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.fragment.BarCodeFragment;
import com.zalletia.lockscreen.fragment.NormalDayFragment;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.lock.LockViewFive;
import com.zalletia.lockscreen.view.lock.LockViewOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zalletia.lockscreen.components.Screens.click;
import static com.zalletia.lockscreen.components.Screens.editor;
import static com.zalletia.lockscreen.components.Screens.idle;
import static com.zalletia.lockscreen.components.Screens.leave;
import static com.zalletia.lockscreen.components.Screens.pickColour;
import static com.zalletia.lockscreen.components.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentEditorsTest {

    /**
     * SharedPreferencesHelper is a singleton, so the tests read the same store the app writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    /**
     * Throws if the id is missing, giving null, or names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the editor, types into its one message field and leaves through "use". */
    private static void editMessage(int index, String message) {
        ActivityController<SetTimeComponentActivity> editor = editor(index);
        ((EditText) editor.get().findViewById(R.id.et_msg)).setText(message);
        // The tests rely on leaving through use to store the message and switch the component on.
        leave(editor, R.id.btn_use);
    }

    @Test
    public void clockFontCyclesThroughTheFontsWrapsAndIsKeptAfterLeaving() {
        // Index 0 is the clock; two taps move the font from index 0 to index 2.
        ActivityController<SetTimeComponentActivity> editor = editor(0);
        click(editor.get().findViewById(R.id.btn_change_font));
        click(editor.get().findViewById(R.id.btn_change_font));
        leave(editor, R.id.btn_use);
        assertTrue(prefs.getBoolean("isCheckOne"));
        assertEquals(2, prefs.getInt("lockScreenTimeFontName", -1));
        // assertSame needs the cached Typeface instance itself, not an equal copy.
        TextView time = new LockViewOne(app).findViewById(R.id.tv_time);
        assertSame(FontHelper.typefaceCache.get(AppFontContact.FONT_NAME[2]), time.getTypeface());

        // the next visit starts from the kept font, so one tap wraps to the first
        editor = editor(0);
        click(editor.get().findViewById(R.id.btn_change_font));
        leave(editor, R.id.btn_cancel_display);
        // Cancel display switches the clock off, yet the wrapped font 0 is still stored.
        assertFalse(prefs.getBoolean("isCheckOne", true));
        assertEquals(0, prefs.getInt("lockScreenTimeFontName", -1));
    }

    @Test
    public void batteryEditsShowOnTheTemperatureDisplayWhichAlsoFillsLevelAndDegrees() {
        FragmentActivity home = Screens.home();
        // Fetched before editing, so the asserts below show that the open display updates.
        View display = shown(home, TemperatureFragment.class);

        ActivityController<SetTimeComponentActivity> editor = editor(1);
        ((EditText) editor.get().findViewById(R.id.et_msg_1)).setText("Akku");
        // Tapping the tips label selects which element the colour button then styles.
        click(editor.get().findViewById(R.id.tv_battery_tips));
        click(editor.get().findViewById(R.id.tv_color));
        pickColour(editor.get(), 2);
        leave(editor, R.id.btn_use);

        assertTrue(prefs.getBoolean("isCheckTwo"));
        assertEquals("Akku", text(display, R.id.tv_msg_1));
        // The stored choice is a plate index; the view shows the resource colour at that index.
        assertEquals(app.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[2]),
                ((TextView) display.findViewById(R.id.tv_electricity)).getCurrentTextColor());

        // Level 90 of scale 200 is 45%; temperature comes in tenths of a degree, so 315 is 31.5,
        // shown as 31°C.
        home.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 90).putExtra("scale", 200).putExtra("temperature", 315));
        // Lets the main looper deliver the broadcast before the texts are read.
        idle();
        assertEquals("45%", text(display, R.id.tv_electricity));
        assertEquals("31°C", text(display, R.id.tv_temperature));
    }

    @Test
    public void aPlainColourTurnsTheGlowOffAndOnlyTheGlowTabTurnsItOn() {
        ActivityController<SetTimeComponentActivity> editor = editor(1);
        FragmentActivity screen = editor.get();
        View plateTab = screen.findViewById(R.id.ll_plate_tab);
        click(screen.findViewById(R.id.tv_battery_tips));
        // the battery figure starts with a glow, so the plate opens on its glow tab
        click(screen.findViewById(R.id.tv_color));
        // Picking a plate colour, here index 5, turns the battery glow off.
        pickColour(screen, 5);
        // lines have no glow; moving between elements must not switch it back on
        click(screen.findViewById(R.id.tv_line_1_tips));
        // The glow tab stays hidden for a line and shows again for the battery figure.
        assertEquals(View.GONE, plateTab.getVisibility());
        click(screen.findViewById(R.id.tv_battery_tips));
        assertEquals(View.VISIBLE, plateTab.getVisibility());
        // Pausing the editor is expected to store its state, so the values are read afterwards
        // into a fresh BatteryTemperatureData.
        editor.pause();
        BatteryTemperatureData data = new BatteryTemperatureData();
        data.getData();
        assertFalse(data.isBatteryFontShadow());
        assertEquals(5, data.getBatteryFontColor());
        // The temperature figure keeps its glow, because only the selected element changed.
        assertTrue(data.isTemperatureFontShadow());

        editor.resume();
        // The glow tab turns the glow back on and leaves the colour index at 5.
        click(screen.findViewById(R.id.tv_fluorescence));
        editor.pause();
        data.getData();
        assertTrue(data.isBatteryFontShadow());
        assertEquals(5, data.getBatteryFontColor());
    }

    @Test
    public void countUpAndCountdownEditsShowOnTheirDisplaysAndTheDateDialogNamesThePickedDay() {
        FragmentActivity home = Screens.home();

        ActivityController<SetTimeComponentActivity> editor = editor(2);
        ((EditText) editor.get().findViewById(R.id.et_msg)).setText("Since launch");
        editor.get().findViewById(R.id.timer_view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title reads year-month-day-weekday for the stored default date.
        assertEquals("2013-11-11-Monday", shadowOf(dialog).getTitle().toString());
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2020, 0, 15);
        // updateDate takes a 0-based month while the title shows it 1-based, so (2020, 0, 15)
        // becomes 2020-1-15.
        assertEquals("2020-1-15-Wednesday", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work from the OK click before the editor is left.
        idle();
        leave(editor, R.id.btn_use);
        // Stored as yyyyMMdd with zero padding, unlike the title.
        assertEquals("20200115", prefs.getString("positiveTime"));
        assertTrue(prefs.getBoolean("isCheckThree"));
        assertEquals("Since launch", text(shown(home, TimeClockFragment.class), R.id.tv_msg));

        // Index 3, the countdown, uses the same single-field editor.
        editMessage(3, "Until the holiday");
        assertTrue(prefs.getBoolean("isCheckFour"));
        assertEquals("Until the holiday", text(shown(home, NormalDayFragment.class), R.id.tv_msg));
    }

    @Test
    public void anEmptyMessageOrBarCodeFieldKeepsTheStoredText() {
        FragmentActivity home = Screens.home();
        View barCode = shown(home, BarCodeFragment.class);

        editMessage(4, "Hello");
        // A message of only spaces counts as empty and leaves Hello stored.
        editMessage(4, "  ");
        assertTrue(prefs.getBoolean("isCheckFive"));
        assertEquals("Hello", text(new LockViewFive(app), R.id.tv_message));

        editMessage(5, "2000-01-01");
        // An empty field leaves the stored text in place, and the bar code and birthday both show
        // that one stored value.
        editMessage(5, "");
        assertTrue(prefs.getBoolean("isCheckSix"));
        assertEquals("2000-01-01", text(barCode, R.id.tv_bar_code));
        assertEquals("2000-01-01", text(barCode, R.id.tv_birthday));
    }
}
