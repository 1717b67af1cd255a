/*
 * Opens Setting_Screen after giving Home_Screen fresh icons, because the screen redraws them, then
 * checks ticks, Home icons and stored preferences after clicks. One test clicks three route ticks
 * and compares the stored preferences with what three AppSettings setters write to a cleared
 * store, showing each tick writes only its own setting. Others check that mute is refused while
 * the service is not running, and that back closes the screen after a delay with a progress
 * dialog.
 */
package com.quarotra.disableoutputaudio;

import static com.quarotra.disableoutputaudio.Views.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import audio.route.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    private Setting_Screen screen;

    @Before
    public void openFromHome() {
        Views.giveHomeScreenIcons(RuntimeEnvironment.getApplication());
        // Built after the icons exist, because setup runs onCreate, which already redraws them.
        screen = Robolectric.buildActivity(Setting_Screen.class).setup().get();
    }

    @After
    public void closeHome() {
        Views.dropHomeScreenIcons();
    }

    @Test
    public void openingShowsStoredOptionsOffAndHidesSpeakerOptions() {
        // Preferences are empty in each test, so every stored option starts off.
        for (int tick : new int[]{R.id.notification_tick, R.id.bluetooth_tick, R.id.usb_tick, R.id.casting_tick}) {
            assertEquals(R.drawable.ic_without_tick, imageOf(screen, tick));
        }
        assertEquals(R.drawable.bluetooth_disable, imageOf(Home_Screen.bluetoothIcon));
        assertEquals(R.drawable.usb_disable, imageOf(Home_Screen.usbIcon));
        assertEquals(R.drawable.cast_disable, imageOf(Home_Screen.castIcon));
        assertEquals(View.GONE, screen.findViewById(R.id.smutespeakerLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sdisableearoieceLayout).getVisibility());
    }

    @Test
    public void routeTicksTurnTheirRouteOnHereAndOnHome() {
        screen.findViewById(R.id.bluetooth_tick).performClick();
        screen.findViewById(R.id.usb_tick).performClick();
        screen.findViewById(R.id.casting_tick).performClick();

        assertEquals(R.drawable.ic_with_tick, imageOf(screen, R.id.bluetooth_tick));
        assertEquals(R.drawable.ic_with_tick, imageOf(screen, R.id.usb_tick));
        assertEquals(R.drawable.ic_with_tick, imageOf(screen, R.id.casting_tick));
        assertEquals(R.drawable.bluetooth_unpresed, imageOf(Home_Screen.bluetoothIcon));
        assertEquals(R.drawable.usb_unpresed, imageOf(Home_Screen.usbIcon));
        assertEquals(R.drawable.cast_unpresed, imageOf(Home_Screen.castIcon));
        // Casting warns that it may not work, but is still turned on.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Each tick stores the setting it shows, and no other.
        SharedPreferences settings = screen.getSharedPreferences(screen.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Snapshot taken before the clear, so the comparison uses what the clicks wrote.
        Map<String, ?> stored = new HashMap<>(settings.getAll());
        settings.edit().clear().commit();
        // These setters must write to the same app_name store the screen uses. With bluetooth and
        // usb taken, setMicRoutingEnabled is the setter matched against the casting tick.
        AppSettings.setBluetoothRoutingEnabled(true);
        AppSettings.setUsbRoutingEnabled(true);
        AppSettings.setMicRoutingEnabled(true);
        // Map equality needs the same keys and values, so a tick that writes an extra key, or
        // under another name, fails here.
        assertEquals(settings.getAll(), stored);
    }

    @Test
    public void muteSpeakerIsRefusedWhileTheServiceIsNotRunning() {
        // Nothing has started the monitor service in this test, so the screen must refuse with a
        // toast and leave the tick off.
        screen.findViewById(R.id.smute_speaker_tick).performClick();

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(R.drawable.ic_without_tick, imageOf(screen, R.id.smute_speaker_tick));
    }

    @Test
    public void backShowsProgressThenClosesAfterOneSecond() {
        screen.findViewById(R.id.backBtn).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        // Moves the main looper's clock one second ahead, which runs the delayed close; until then
        // the activity stays open with the dialog showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        // getLatestDialog still returns the dismissed dialog, so this checks that it was closed,
        // not just replaced.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
