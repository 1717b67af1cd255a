/*
 * Walks the app screen by screen from the launcher intent. Each pass builds the named activity
 * with the intent that started it, idles the main looper, prints its visible view tree, then uses
 * the first activity it started as the next intent. The walk ends when a screen starts nothing.
 * show recurses depth-first and prints only text and image views, not the groups holding them.
 */
package com.quarotra.disableoutputaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the app in Robolectric as a device would: the manifest's launcher activity, with
 * MyApplication. It prints what each screen shows and what it starts next, then starts that one
 * the same way; where the app stops on an exception it prints it and fails.
 * Not a test (surefire does not pick it up): run it with mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        // Resolves the manifest's launcher activity as a device launcher would; null when there is
        // none, which ends the loop before it starts.
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (next != null) {
            String name = next.getComponent().getClassName();
            System.out.println("== " + name.substring(name.lastIndexOf('.') + 1));
            Activity activity;
            try {
                // setup runs create, start, postCreate, resume and visible. The intent is passed
                // in so its component and extras reach the activity as on a device.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
                // Lets the splash's 3 s, and any other delay on the main thread, pass.
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Throwable stop) {
                System.out.println("stopped on:");
                stop.printStackTrace(System.out);
                // The catch variable is never reassigned, so Java rethrows it precisely: besides
                // unchecked throwables, only Class.forName's ClassNotFoundException needs
                // declaring, and throws Exception covers it.
                throw stop;
            }
            show(activity.getWindow().getDecorView(), "  ");
            // Robolectric records startActivity calls instead of running them. This takes the
            // first recorded one off the queue, so a screen that starts two leads the walk to the
            // first.
            next = shadowOf(activity).getNextStartedActivity();
            System.out.println("starts next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
    }

    /** Prints the visible texts and images of a view tree, one line each. */
    private static void show(View view, String indent) {
        // Returning here skips the whole subtree, since a hidden parent hides its children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have NO_ID (-1) and print no name; the others print their resource
        // entry name, for example backBtn.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        // A TextView with empty text fails this branch and is not a ViewGroup, so it prints
        // nothing. Buttons are TextViews and print here.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + "text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // 0 when the drawable was not inflated from a resource, which prints as drawn.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + id + "image: " + (image > 0 ? view.getResources().getResourceEntryName(image) : "drawn"));
        } else if (view instanceof ViewGroup) {
            // Children get the same indent as their parent, so the output stays flat instead of
            // nested.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
