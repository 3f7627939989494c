/*
 * Starts the app through AppTest.startApp and prints its screen as an indented tree. It prints the
 * application's and first activity's class names, then every visible view from the window's decor
 * view down, with a resource entry name where the view has an app id and the text where it is a
 * TextView.
 */
package com.dorleto.videophotomaker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleto.videophotomaker.activity.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and prints the visible views of its screen; run: mvn -B -ntp test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppTest.startApp();
        System.out.println(activity.getApplication().getClass().getSimpleName() + " started " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids above this bound are looked up by entry name; a view without an id (-1) prints
        // no name.
        String id = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        // For a view that is not a ViewGroup the condition fails at once, so no children are
        // walked; each level down adds two spaces.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
