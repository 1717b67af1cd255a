/*
 * Plays a one-loop splash animation, records today's date in preferences, schedules a daily
 * repeating broadcast to Daily_NotificationDisplay at 9:00, then opens Home_Screen. The switch to
 * Home_Screen happens after three seconds normally, or at once when Home_Screen.exitRequested is
 * set.
 */
package com.quarotra.disableoutputaudio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Splash_Screen extends AppCompatActivity {

    GifImageView splashGif;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        // An IOException from loading the GIF is only printed, so the screen still goes on to
        // scheduling and navigation without the animation.
        try {
            splashGif = findViewById(R.id.s1anim);
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.splash_animation2);
            gifDrawable.setSpeed(1.2f);
            gifDrawable.setLoopCount(1);
            splashGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }


        SharedPreferences sharedPreferences;
        final Calendar calendar = Calendar.getInstance();
        // The date is written as dd-MM-yyyy in the default locale and time zone under key noti in
        // the noticheck preferences; commit writes it synchronously.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = simpleDateFormat.format(calendar.getTime());
        sharedPreferences = getSharedPreferences("noticheck", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("noti", date);
        editor.commit();

        // Moves the same calendar to 9:00:00 of today in local time; milliseconds keep their
        // current value.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(Splash_Screen.this, Daily_NotificationDisplay.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each launch
        // replaces the alarm rather than adding another. API 31 and above require an explicit
        // mutability flag, so FLAG_IMMUTABLE is added there.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(Splash_Screen.this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE: PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);

        // Both paths finish the splash so it is not left on the back stack.
        if(!Home_Screen.exitRequested) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash_Screen.this, Home_Screen.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }else{
            startActivity(new Intent(this, Home_Screen.class));
            finish();
        }

    }
}
