/*
 * Drives the path from splash to reminder: the splash stores today and schedules the alarm, the
 * test may overwrite the stored day, then fires the scheduled alarm and reads the posted
 * notifications. An old stored day must give exactly one reminder with the app's texts and a tap
 * that opens Splash_Screen; keeping the splash's own value must give none.
 */
package com.quarotra.disableoutputaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationDisplayTest {

    /** Opens the app, optionally moves the day it was opened, then lets its daily alarm fire. */
    private static List<Notification> fireDailyAlarm(String openedOn) {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        if (openedOn != null) {
            // commit writes at once, before the alarm fires. It runs after setup, so it replaces
            // the day the splash just stored.
            splash.getSharedPreferences("noticheck", Context.MODE_PRIVATE).edit().putString("noti", openedOn).commit();
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE));
        // Sends the PendingIntent of the alarm due first, which the splash points at
        // Daily_NotificationDisplay; idling then delivers the broadcast.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void reminderIsPostedOnADayTheAppWasNotOpenedAndOpensTheSplash() {
        List<Notification> posted = fireDailyAlarm("01-01-2000");

        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        // These literals must match the app_name and daily_reminder_text string resources.
        assertEquals("Audio Output Router", shadowOf(reminder).getContentTitle());
        assertEquals("Choose where your audio plays today.", shadowOf(reminder).getContentText());
        assertEquals(Splash_Screen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noReminderOnADayTheAppWasAlreadyOpened() {
        // null keeps the day the splash stored a moment ago, which equals today as the receiver
        // formats it unless the run crosses midnight.
        assertTrue(fireDailyAlarm(null).isEmpty());
    }
}
