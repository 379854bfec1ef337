/*
 * Builds MainActivity under Robolectric and idles the main looper so posted work runs. It then
 * prints the text of every TextView with some visible area, walking the view tree depth first from
 * the decor view.
 */
package com.mrserviceman.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mrserviceman.messenger.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, not a test: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        print(root);
    }

    private static void print(View view) {
        // getGlobalVisibleRect is false for views that are hidden or fully clipped, so text
        // outside the visible area is not printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
