/*
 * Opens each microphone screen through Robolectric and reads its radio images back as drawable
 * resource ids through Views.imageOf. One test checks the default choice and that back finishes
 * the screen. The other checks for a dialog on opening, then checks that tapping handset shows a
 * new dialog while the internal choice stays selected.
 */
package com.quarotra.disableoutputaudio;

import static com.quarotra.disableoutputaudio.Views.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The headphone-microphone screen and the microphone-choice screen. */
@RunWith(RobolectricTestRunner.class)
public class MicrophoneScreensTest {

    @Test
    public void headphoneMicrophoneScreenShowsWithMicrophoneUntilAModeIsStoredAndBackCloses() {
        // Each Robolectric test starts with empty preferences, so no mode is stored and the screen
        // shows its default.
        Microphone_Setting_Screen screen = Robolectric.buildActivity(Microphone_Setting_Screen.class).setup().get();

        assertEquals(R.drawable.ic_radio_button_checked, imageOf(screen, R.id.withMicro_radio));
        assertEquals(R.drawable.ic_radio_button_unchecked, imageOf(screen, R.id.withoutMicro_radio));
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void microphoneChoiceIsUnsupportedFromApi28AndKeepsTheInternalMicrophone() {
        Select_Microphone_Screen screen = Robolectric.buildActivity(Select_Microphone_Screen.class).setup().get();
        // Read straight after setup, so this is the dialog shown while the screen was created.
        AlertDialog onOpen = ShadowAlertDialog.getLatestAlertDialog();

        assertTrue(onOpen.isShowing());
        assertEquals(R.drawable.ic_radio_button_checked, imageOf(screen, R.id.internal_radio));
        screen.findViewById(R.id.handset_radio).performClick();
        // A different dialog instance shows the tap raised a new dialog, not that the first one
        // was merely still showing.
        assertNotSame(onOpen, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.drawable.ic_radio_button_unchecked, imageOf(screen, R.id.handset_radio));
        assertEquals(R.drawable.ic_radio_button_checked, imageOf(screen, R.id.internal_radio));
    }
}
