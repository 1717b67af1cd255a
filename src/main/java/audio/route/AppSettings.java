/*
 * Keeps the app's routing and service flags in a private SharedPreferences file named after the
 * app_name string, behind static accessors that other classes call without holding an instance.
 * The constructor fills the shared static preferences, editor and context, so it must run once
 * before any getter or setter; otherwise those calls dereference a null field. Each getter reads
 * one key with a fixed default, and each setter puts one value on the single shared editor and
 * commits it at once.
 */
package audio.route;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarotra.disableoutputaudio.R;

import app.text.StringTable;

public class AppSettings {
    /**
     * Shared by every static method. It is null until the constructor has run, and each later
     * construction replaces it.
     */
    static SharedPreferences preferences;
    /**
     * One editor is reused by all setters. Each setter commits right after its put, so values
     * reach storage in the order the setters are called.
     */
    static SharedPreferences.Editor preferencesEditor;
    protected static final String storageKey = StringTable.decryptString(-2207514840012L);
    /**
     * Holds the context passed to the most recent construction.
     */
    public static Context appContext;

    /**
     * Running this again, as syncMonitorService does, reopens the same file and creates a fresh
     * editor in place of the old statics.
     */
    public AppSettings(Context context) {
        AppSettings.appContext = context;
        AppSettings.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        AppSettings.preferencesEditor = preferences.edit();
    }

    public static boolean isWiredRoutingEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-2134500395980L), false);
    }

    public static boolean isBluetoothRoutingEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-373563804620L), false);
    }

    public static boolean isMicRoutingEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-657031646156L), false);
    }

    public static boolean isWiredHeadsetPlugged() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-2082960788428L), false);
    }

    public static boolean isServiceRunning() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-1936931900364L), false);
    }

    public static boolean isSpeakerOnHeadsetEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-218944981964L), false);
    }

    /**
     * The context argument is not read. The default of true means that when nothing is stored,
     * syncMonitorService treats auto-start as on and starts the monitor.
     */
    public static boolean isAutoStartEnabled(Context context) {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-1747953339340L), true);
    }

    public static boolean isNotificationsEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-1537499941836L), true);
    }

    /**
     * Returns 2 when no mode is stored. setMicrophoneMode stores any int as given, so callers must
     * not assume a range.
     */
    public static int getMicrophoneMode() {
        return AppSettings.preferences.getInt(StringTable.decryptString(-1090823343052L), 2);
    }

    public static boolean isUsbRoutingEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-519592692684L), false);
    }

    /**
     * Both the key and the fallback, which is returned when no route is saved, come from
     * StringTable.
     */
    public static String getSavedRoute() {
        return AppSettings.preferences.getString(StringTable.decryptString(-1653464058828L), StringTable.decryptString(-1713593600972L));
    }

    public static boolean isAppRated() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-77211061196L), false);
    }

    public static boolean isEarpieceDisabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-1365701249996L), false);
    }

    public static boolean isMuteSpeakerEnabled() {
        return AppSettings.preferences.getBoolean(StringTable.decryptString(-833125305292L), false);
    }


    public static void setWiredRoutingEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-287664458700L), value);
        // commit writes synchronously on the calling thread and returns a success flag that is
        // dropped here. Every setter below repeats the same put-then-commit pattern.
        AppSettings.preferencesEditor.commit();
    }

    public static void setBluetoothRoutingEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-579722234828L), value);
        AppSettings.preferencesEditor.commit();
    }

    public static void setMicRoutingEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-2031421180876L), value);
        AppSettings.preferencesEditor.commit();
    }

    public static void setNotificationsEnabled(boolean enabled) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-1842442619852L), enabled);
        AppSettings.preferencesEditor.commit();
    }

    public static void setSpeakerOnHeadsetEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-150225505228L), value);
        AppSettings.preferencesEditor.commit();
    }

    public static void setServiceRunning(boolean enabled) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-1481665366988L), enabled);
        AppSettings.preferencesEditor.commit();
    }

    public static void setMicrophoneMode(int mode) {
        AppSettings.preferencesEditor.putInt(StringTable.decryptString(-931909553100L), mode);
        AppSettings.preferencesEditor.commit();
    }

    public static void setUsbRoutingEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-459463150540L), value);
        AppSettings.preferencesEditor.commit();
    }

    public static void setSavedRoute(String route) {
        // Passing a null route to putString removes the key, so the next getSavedRoute returns its
        // fallback.
        AppSettings.preferencesEditor.putString(StringTable.decryptString(-1593334516684L), route);
        AppSettings.preferencesEditor.commit();
    }

    public static void setAppRated(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-4196617164L), value);
        AppSettings.preferencesEditor.commit();
    }

    public static void setEarpieceDisabled(boolean disabled) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-1249737133004L), disabled);
        AppSettings.preferencesEditor.commit();
    }

    public static void setMuteSpeakerEnabled(boolean value) {
        AppSettings.preferencesEditor.putBoolean(StringTable.decryptString(-734341057484L), value);
        AppSettings.preferencesEditor.commit();
    }
}
