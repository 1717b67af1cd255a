/*
 * Launches Splash_Screen through Robolectric and checks what it leaves behind: the stored day, one
 * repeating alarm at nine, and a delayed start of Home_Screen. The static
 * Home_Screen.exitRequested changes that flow, so it is reset after every test to keep the tests
 * independent.
 */
package com.quarotra.disableoutputaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @After
    public void forgetExitRequest() {
        // App statics survive from test to test in the same JVM; without this reset, the exit test
        // would make the later ones open Home at once.
        Home_Screen.exitRequested = false;
    }

    private static Splash_Screen launch() {
        return Robolectric.buildActivity(Splash_Screen.class).setup().get();
    }

    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void splashShowsGifStoresTodaySetsDailyAlarmAndOpensHomeAfterThreeSeconds() {
        Splash_Screen splash = launch();

        assertNotNull(((ImageView) splash.findViewById(R.id.s1anim)).getDrawable());
        Calendar now = Calendar.getInstance();
        // Today is read after the launch, so a run that crosses midnight between the two could
        // fail here.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(now.getTime()),
                splash.getSharedPreferences("noticheck", Context.MODE_PRIVATE).getString("noti", null));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms(splash).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The day must be today even when the test runs after nine, so a trigger time that has
        // passed is accepted; AlarmManager fires a repeating alarm set in the past right away.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals("09:00:00", new SimpleDateFormat("HH:mm:ss").format(at.getTime()));
        assertEquals(Daily_NotificationDisplay.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Nothing has started yet: the move to Home is posted with a delay, not made in onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Runs everything due within three seconds of simulated time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Home_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachLaunchReplacesTheDailyAlarmInsteadOfAddingOne() {
        launch();
        Splash_Screen again = launch();

        // Two launches leave one alarm because the second PendingIntent matches the first, and
        // AlarmManager replaces an alarm set with an equal PendingIntent.
        assertEquals(1, alarms(again).getScheduledAlarms().size());
    }

    @Test
    public void afterAnExitRequestHomeOpensAtOnce() {
        Home_Screen.exitRequested = true;

        // Home starts during setup itself, without idling the looper.
        Splash_Screen splash = launch();

        assertEquals(Home_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
