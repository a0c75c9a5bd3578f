package com.zalletia.lockscreen.components;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ways through the app's own screens shared by the component tests. */
final class Screens {

    private Screens() {
    }

    static FragmentActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The view of the display fragment the home screen shows. */
    static View shown(FragmentActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens an editor with the extras TimeComponentFragment passes. */
    static ActivityController<SetTimeComponentActivity> editor(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetTimeComponentActivity.class)
                .putExtra("index", index).putExtra("title", "editor " + index);
        return Robolectric.buildActivity(SetTimeComponentActivity.class, intent).setup();
    }

    /** ButterKnife ignores a second click before the main looper runs again. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void pickColour(FragmentActivity editor, int position) {
        GridView grid = editor.findViewById(com.zalletia.lockscreen.R.id.gv_color);
        grid.performItemClick(null, position, position);
    }

    /** Taps use or cancel; the finished editor then goes through pause to destroy. */
    static void leave(ActivityController<? extends FragmentActivity> editor, int buttonId) {
        click(editor.get().findViewById(buttonId));
        assertTrue(editor.get().isFinishing());
        editor.pause().stop().destroy();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
