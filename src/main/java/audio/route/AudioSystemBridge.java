/*
 * Reports an AudioDeviceType as connected or disconnected by calling the hidden
 * android.media.AudioSystem.setDeviceConnectionState through reflection. The class is looked up
 * once, when this class loads. Each call then uses the three-argument form below API 23, and from
 * API 23 through 27 the four-argument form, which also passes the device label.
 */
package audio.route;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import java.lang.reflect.Method;

class AudioSystemBridge {

    public static final int[] streamIndices = {
            0, 1, 2, 3, 4, 5, 6
    };

    /**
     * Stays null if the lookup throws. In that case getMethod in the invoke methods throws inside
     * their try, and they return -999.
     */
    private static Class<?> audioSystemClass = null;

    private Context context = null;
    private AudioManager audioManager = null;

    static {
        try {
            // Look up the hidden AudioSystem class by reflection
            audioSystemClass = Class.forName("android.media.AudioSystem");
        } catch (Throwable t) {

        }
    }

    public AudioSystemBridge(Context context) {
        this.context = context;
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Throwable t) {

        }
    }

    public void  setDeviceEnabled(AudioDeviceType audioDeviceType, Boolean isEnabled) {
        String address = "";
        setDeviceEnabledWithAddress(audioDeviceType, isEnabled, address);
    }

    /**
     * isEnabled is unboxed, so a null value throws. The state is 1 for enabled and 0 otherwise.
     */
    public void  setDeviceEnabledWithAddress(AudioDeviceType audioDeviceType, Boolean isEnabled, String address) {
        if (address == null) {
            address = "";
        }
        // From API 28 on nothing is changed
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // device, state and address
            invokeSetDeviceConnectionState(audioDeviceType.deviceValue, isEnabled ? 1 : 0, address);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // device, state, address and device name
            invokeSetDeviceConnectionStateWithAddress(audioDeviceType.deviceValue, isEnabled ? 1 : 0, address, audioDeviceType.deviceLabel);
        }
    }

    public int invokeSetDeviceConnectionState(int device, int state, String address) {
        try {
            Method method = audioSystemClass.getMethod("setDeviceConnectionState", int.class, int.class, String.class);
            // The target method is static, so the receiver given to invoke is ignored. The
            // returned Integer is unboxed to the result.
            return (int) method.invoke(audioSystemClass, device, state, address);
        } catch (Exception e) {

        }
        // Means the lookup or the call threw. setDeviceEnabledWithAddress ignores both return
        // values, so failures pass silently.
        return -999;
    }

    public int invokeSetDeviceConnectionStateWithAddress(int device, int state, String address, String deviceName) {
        try {
            Method method = audioSystemClass.getMethod("setDeviceConnectionState", int.class, int.class, String.class, String.class);
            return (int) method.invoke(audioSystemClass, device, state, address, deviceName);
        } catch (Exception e) {

        }
        return -999;

    }
}
