/*
 * Opens Policy_Screen, finds its text by position in the layout and checks the opening words, then
 * presses back through the dispatcher and expects the activity to finish.
 */
package com.quarotra.disableoutputaudio;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyScreenTest {

    @Test
    public void showsTheTermsAndBackClosesIt() {
        Policy_Screen screen = Robolectric.buildActivity(Policy_Screen.class).setup().get();
        // Relies on the layout root being a ScrollView whose first child is the TextView; changing
        // that nesting breaks these casts.
        ScrollView content = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Terms and privacy"));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
