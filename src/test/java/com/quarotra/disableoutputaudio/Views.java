/*
 * Static helpers for the Robolectric tests. imageOf reads back the drawable resource id an
 * ImageView was given, and the give/drop pair installs and clears Home_Screen's static route icons
 * around each test.
 */
package com.quarotra.disableoutputaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/** Test helpers for what screens show. */
final class Views {

    /** The drawable resource an image view shows. */
    static int imageOf(ImageView view) {
        // Gives 0 for a drawable that was not made from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int imageOf(Activity activity, int id) {
        // The cast fails if the id belongs to a view that is not an ImageView.
        return imageOf((ImageView) activity.findViewById(id));
    }

    /** Home_Screen's route icons, which the other screens and receivers redraw. */
    static void giveHomeScreenIcons(Context context) {
        Home_Screen.speakerIcon = new ImageView(context);
        Home_Screen.headphoneIcon = new ImageView(context);
        Home_Screen.bluetoothIcon = new ImageView(context);
        Home_Screen.usbIcon = new ImageView(context);
        Home_Screen.castIcon = new ImageView(context);
    }

    static void dropHomeScreenIcons() {
        // Call from @After, so views tied to one test's context do not reach the next.
        Home_Screen.speakerIcon = Home_Screen.headphoneIcon = Home_Screen.bluetoothIcon = Home_Screen.usbIcon = Home_Screen.castIcon = null;
    }
}
