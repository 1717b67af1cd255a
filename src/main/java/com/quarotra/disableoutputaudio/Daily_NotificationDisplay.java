/*
 * Compares today's date with the last-opened date in shared preferences. When they differ, it
 * makes sure the notification channel exists and posts one auto-cancelling notification whose tap
 * opens Splash_Screen. The preference is read fresh on every broadcast, so the skip works only if
 * Splash_Screen wrote exactly the same text for today.
 */
package com.quarotra.disableoutputaudio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Reached by the daily 09:00 alarm that Splash_Screen sets. Posts a reminder, except on a day the
 * app was already opened: Splash_Screen stores that day in "noticheck" under "noti".
 */
public class Daily_NotificationDisplay extends BroadcastReceiver {

    private static final String channelId = "daily_reminder";
    // Not the monitor service's 1005, so the reminder never replaces its notification.
    private static final int notificationId = 1006;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the default locale and time zone, and the match is a plain string compare, so any
        // difference from the format Splash_Screen stores counts as a different day and the
        // reminder is posted.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        SharedPreferences sharedPreferences = context.getSharedPreferences("noticheck", Context.MODE_PRIVATE);
        // A missing value gives the empty default, which never equals a formatted day, so the
        // reminder is posted.
        if (today.equals(sharedPreferences.getString("noti", ""))) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every receive; re-creating an existing channel adds none. Below API 26 there
            // are no channels, and the builder's channel id goes unused.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Tapping the reminder opens the app from its splash.
        Intent splash = new Intent(context, Splash_Screen.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 31 a PendingIntent must state its mutability. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent from day to day.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, splash, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE: PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_headphone)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.daily_reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id means a second post on the same day, such as a re-fired alarm, replaces the
        // first instead of adding another.
        notificationManager.notify(notificationId, builder.build());
    }
}
