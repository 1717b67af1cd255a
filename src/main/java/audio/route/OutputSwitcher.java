/*
 * Chooses which outputs and microphones to report as connected through AudioSystemBridge, using
 * one of two layouts. updateRouting and applyRouting build a fresh switcher on each call.
 * routeAudio then applies the headset layout when its flag is true and the headphone layout
 * otherwise, passing the stored wired-headset-plugged flag as the mic choice in both cases. Some
 * switches are separated by a 100 ms sleep that blocks the calling thread.
 */
package audio.route;

import android.content.Context;
import android.util.Log;

public class OutputSwitcher {

    private Context context;
    private AudioSystemBridge deviceRouter;

    public OutputSwitcher(Context context) {
        this.context = context;
        this.deviceRouter = new AudioSystemBridge(context);
    }

    private void applyHeadsetRouting(boolean headsetRouting, boolean micStatus, boolean bluetoothEnabled) {
        if (headsetRouting) {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_SPEAKER, true);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_EARPIECE, true);

            // Gives the speaker and earpiece changes 100 ms to settle before the wired outputs are
            // reported as disconnected.
            waitForSpeakerSwitch();

            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_WIRED_HEADPHONE, false);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_WIRED_HEADSET, false);
        }
        // routeAudio passes the stored plugged flag here, so a plugged headset moves input to the
        // wired headset mic and away from the built-in mic.
        if (micStatus) {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_WIRED_HEADSET, true);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_BUILTIN_MIC, false);
        } else {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_WIRED_HEADSET, false);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_BUILTIN_MIC, true);
        }
    }

    private void applyHeadphoneRouting(boolean headphoneRouting, boolean micStatus, boolean bluetoothEnabled) {
        boolean wiredHeadsetPlugged = AppSettings.isWiredHeadsetPlugged();
        if (headphoneRouting) {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_WIRED_HEADPHONE, true);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_WIRED_HEADSET, false);
            // When mute speaker is on, the speaker is disabled after the wait.
            // Otherwise it is forced on.
            if (AppSettings.isMuteSpeakerEnabled()) {
                waitForSpeakerSwitch();
                deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_SPEAKER, false);
            } else {
                deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_OUT_SPEAKER, true);
            }
        }
        // Because routeAudio also passes the plugged flag as micStatus, this condition reduces to
        // that flag alone. For example, plugged=false disables the headset mic and enables the
        // built-in mic. Unlike the headset layout, the built-in mic is never disabled here.
        if (micStatus && wiredHeadsetPlugged) {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_WIRED_HEADSET, true);
        } else {
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_WIRED_HEADSET, false);
            deviceRouter.setDeviceEnabled(AudioDeviceType.DEVICE_IN_BUILTIN_MIC, true);
        }
    }

    public static void applyRouting(Context context, boolean isHeadsetExternal) {
        OutputSwitcher switcher = new OutputSwitcher(context);
        switcher.routeAudio(isHeadsetExternal);
    }

    /**
     * The Boolean is unboxed, so null throws. The constant true first argument means the output
     * block in either layout always runs, and the third argument is the wired-routing preference.
     */
    private void routeAudio(Boolean headsetRouting) {
        if (headsetRouting) {
            applyHeadsetRouting(true, AppSettings.isWiredHeadsetPlugged(), AppSettings.isWiredRoutingEnabled());
        } else {
            applyHeadphoneRouting(true, AppSettings.isWiredHeadsetPlugged(), AppSettings.isWiredRoutingEnabled());
        }
    }

    public static void updateRouting(Context context, boolean isHeadsetExternal) {
        applyRouting(context, isHeadsetExternal);
    }

    private static void waitForSpeakerSwitch() {
        try {
            // Blocks the calling thread for 100 ms. An interruption cuts the wait short and is
            // only logged.
            Thread.sleep(100);
        } catch (Exception e) {
            Log.e("Tag", "Could not sleep before setting speaker value");
        }
    }
}
