/*
 * Prints the launched activity's class and title, then walks its window's views depth first and
 * prints the visible ones, so the screen's content can be read without a device. Launch goes
 * through HomeActivityTest.launch, and print recurses into each ViewGroup with two more spaces of
 * indent per level.
 */
package com.zalletia.lockscreen.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app through its launcher intent, prints what the screen
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {

    @Test
    public void show() throws Exception {
        Activity home = HomeActivityTest.launch(RuntimeEnvironment.getApplication());
        System.out.println("Started " + home.getClass().getName() + " titled \"" + home.getTitle() + "\"");
        View root = home.getWindow().getDecorView();
        print(root, "");
    }

    private static void print(View view, String indent) {
        // A view that is hidden or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with text prints its text; otherwise a view with an id prints the id's entry
        // name; a view with neither prints nothing, but its children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getId() != View.NO_ID && view.getResources() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
