/*
 * Keeps HeadphonesMonitorService in step with the auto-start preference. When the preference is
 * on, syncMonitorService starts the service if it is not running, or asks the running instance to
 * refresh its state. When the preference is off, it stops a running service. Running status comes
 * from the service's static running flag. Stopping also clears the stored running flag and updates
 * the home screen's toggle icon and text.
 */
package audio.route;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.quarotra.disableoutputaudio.HeadphonesMonitorService;
import com.quarotra.disableoutputaudio.Home_Screen;
import com.quarotra.disableoutputaudio.R;

import app.text.StringTable;

public class MonitorServiceController {
    private static final String logTag = StringTable.decryptString(-2568292092876L);

    /**
     * Both branches return the same auto-start value, so the version check does not change the
     * result.
     */
    public static boolean isEnabledForDevice(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnabledPreference(context);
        } else {
            return AppSettings.isAutoStartEnabled(context);
        }
    }

    public static boolean isEnabledPreference(Context context) {
        return AppSettings.isAutoStartEnabled(context);
    }

    public static void syncMonitorService(Context context) {
        // Constructed first so the static preferences in AppSettings exist before
        // isEnabledPreference reads them.
        new AppSettings(context);
        if (isEnabledPreference(context)) {
            if (!HeadphonesMonitorService.running) {
                startMonitorService(context);
            } else {
                // Relies on instance being set whenever running is true; otherwise this
                // dereferences null.
                HeadphonesMonitorService.instance.refreshState();
            }
        } else if (HeadphonesMonitorService.running) {
            stopMonitorService(context);
        }
    }

    /**
     * running is checked again so a second call does not send another start intent. On Android O
     * and later, startForegroundService requires the service to call startForeground promptly.
     * Start failures are logged.
     */
    private static void startMonitorService(Context context) {
        try {
            if (HeadphonesMonitorService.running) {
                return;
            }
            Intent intent = new Intent(context, HeadphonesMonitorService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.e(logTag, "Could not start the monitor service", e);
        }
    }

    public static void stopMonitorService(Context context) {

        if (HeadphonesMonitorService.running) {
            // The flag is cleared before stopService, so a repeated call takes the logging branch
            // instead of stopping again. The static views in Home_Screen must already exist, or
            // the next two lines throw.
            HeadphonesMonitorService.running = false;
            AppSettings.setServiceRunning(false);
            Home_Screen.switchToggleIcon.setImageResource(R.drawable.toggle_off);
            Home_Screen.audioText.setText(StringTable.decryptString(-2302004120524L));
            Intent intent = new Intent(context, HeadphonesMonitorService.class);
            context.stopService(intent);
        } else {
            Log.i(StringTable.decryptString(-2375018564556L), StringTable.decryptString(-2405083335628L));
        }

    }
}
