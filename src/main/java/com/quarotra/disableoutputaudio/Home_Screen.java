/*
 * Main screen that lets the user force audio output to the speaker, a wired headset, a Bluetooth
 * headset, a USB device or a cast route, and that shows which route is current. Each routing
 * button goes through one onClick: it checks the toggle and feature flags in AppSettings, changes
 * the platform AudioManager stored in HeadphonesMonitorService.audioManager, updates the static
 * icons and labels, saves the route name and syncs the monitor service. On API levels above Q the
 * speaker, headphone and Bluetooth routes are held by handler loops that reapply the settings
 * every 250 or 300 ms, so each of those routes cancels the other loops before starting its own.
 * onCreate must run first: it stores the AudioManager, registers three receivers that onDestroy
 * unregisters, and picks the initial pressed icon from the current device state. A native ad is
 * loaded into a placeholder and released when replaced or destroyed.
 */
package com.quarotra.disableoutputaudio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarotra.disableoutputaudio.Receiver.ConnectivityBroadcast;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.text.StringTable;

import audio.route.AppSettings;
import audio.route.MonitorServiceController;
import audio.route.OutputSwitcher;

import java.lang.reflect.Method;
import java.util.Map;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;

/**
 * The activity is its own click listener: onCreate registers twelve views with it, and onClick
 * switches on the view id. The Bluetooth receiver also reaches the routing code by calling
 * callOnClick on one of the icons.
 */
public class Home_Screen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to true only in onBackPressed, just before finish(). Being static, the flag outlives
     * this instance.
     */
    public static boolean exitRequested = false;

    ImageView settingIcon,optionMenuIcon;
    /**
     * Static, so the receivers, the reset handler and the handler loops can reach the views
     * without an activity reference. Each onCreate overwrites them with the views of the newest
     * instance.
     */
    public static ImageView speakerIcon, headphoneIcon, bluetoothIcon,  usbIcon,speakerSettingIcon,headphoneSettingIcon, headphoneMicrophoneIcon,resetIcon,castIcon,switchToggleIcon;
    public static TextView outputText, inputText, audioText;
    TextView nativeExitText;
    ProgressBar nativeProgress;
    PopupWindow optionPopup;
    /**
     * Each non-null handler carries one self-reposting route loop. They are static so that a new
     * instance's onCreate and the reset dialog can cancel loops started earlier. All four stay
     * null until assigned, which is why every cancel is null-checked.
     */
    public static Handler speakerHandler, bluetoothHandler, headphoneHandler, pendingHandler;
    /**
     * Both start true. The speaker, headphone and Bluetooth cases set them as a route is chosen.
     */
    public static boolean speakerRouteActive = true, bluetoothRouteActive = true;
    /**
     * Resolved once, when the class is loaded, from keys in StringTable.
     */
    public static final String APP_TEXT_FIRST = StringTable.decryptString(-13129616673740L) ;
    public static final String APP_TEXT_SECOND=StringTable.decryptString(-13275645561804L) ;
    public static final String APP_TEXT_THIRD=StringTable.decryptString(-13425969417164L) ;
    public static final String APP_TEXT_FOURTH=StringTable.decryptString(-13580588239820L);
    /**
     * The ad currently on screen. showNativeAd destroys the old ad before replacing it, and
     * onDestroy destroys the last one.
     */
    private NativeAd nativeAd;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Per instance and never reset. Once either rating-dialog variant has been shown, the next
     * back press leaves the screen.
     */
    boolean ratingDialogShown = false;

    /**
     * Builds the rating dialog. Type 0 comes from the back key: it cannot be cancelled and offers
     * both buttons. Type 1 comes from the option menu: it hides the "later" button and can be
     * cancelled with back or an outside touch.
     */
    private void showRatingDialog(final int type) {
        final Dialog dialog = new Dialog(Home_Screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_autoratinglayout);
        ImageView rateNowButton = dialog.findViewById(R.id.ratenowBtn);
        ImageView laterButton = dialog.findViewById(R.id.laternowBtn);
        // Without the later button, the menu variant would have no way out except rating, so it is
        // made cancelable here.
        if (type == 1) {
            laterButton.setVisibility(View.GONE);
            dialog.setCancelable(true);
        }
        // The flag is set when the dialog is built, not when the user answers, so dismissing with
        // "later" still lets the next back press exit.
        ratingDialogShown = true;

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only the back-key variant records the rating. Once that is set, onBackPressed
                // exits without showing this dialog.
                if (type == 0) {
                    AppSettings.setAppRated(true);
                }

                // The action and the URI prefix come from StringTable. The package name is
                // appended so the link targets this app's own listing.
                Intent rateIntent = new Intent(StringTable.decryptString(-6274848869324L), Uri.parse(StringTable.decryptString(-6390812986316L) + getPackageName()));
                startActivity(rateIntent);
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Darkens the screen behind the dialog to 80 percent.
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

    /**
     * Back to the neutral routing of the USB and cast buttons: every route loop stopped, no forced
     * route left, MODE_NORMAL.
     */
    private static void onResetDialogConfirm(DialogInterface dialog, int which) {
        // The loops are cancelled first, so that no pending tick puts a forced route back after
        // the flags below are cleared. Icons, labels and the saved route are left unchanged by the
        // reset.
        for (Handler routeHandler : new Handler[]{speakerHandler, bluetoothHandler, headphoneHandler}) {
            if (routeHandler != null) {
                routeHandler.removeCallbacksAndMessages(null);
            }
        }
        // Depends on onCreate having stored the shared AudioManager. The reset button is only
        // reachable after that has happened.
        HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
        HeadphonesMonitorService.audioManager.setBluetoothScoOn(false);
        HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
        HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
        HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    /**
     * Registered in onCreate with a four-action filter and unregistered in onDestroy. It compares
     * the incoming action against four StringTable strings.
     */
    private BroadcastReceiver audioStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(StringTable.decryptString(-7159612132300L)) || action.equals(StringTable.decryptString(-7305641020364L)) || action.equals(StringTable.decryptString(-7460259843020L)) || action.equals(StringTable.decryptString(-7610583698380L))) {
            }
        }
    };

    /**
     * Looks up a public no-argument method of BluetoothHeadset by a name taken from StringTable,
     * calls it on the given proxy and unboxes the result. Any exception is logged and reported as
     * false, including a missing method, a null proxy, a null result (unboxing throws) or a
     * non-Boolean result (the cast throws).
     */
    public static boolean checkHeadsetState(BluetoothHeadset headset) {
        try {
            Method statusMethod = BluetoothHeadset.class.getMethod(StringTable.decryptString(-13073782098892L));
            return (Boolean) statusMethod.invoke(headset);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks the default adapter for a HEADSET profile proxy. The answer arrives later in
     * onServiceConnected. On API levels above Q this is called from the Bluetooth loop, so a new
     * proxy request goes out on each 300 ms tick.
     */
    public void requestHeadsetProfile(boolean whichget) {
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, new BluetoothProfile.ServiceListener() {
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // Only a HEADSET proxy can be cast to BluetoothHeadset, so the state check is
                // limited to that profile.
                if (profile == BluetoothProfile.HEADSET) {
                    try {
                        Home_Screen.checkHeadsetState((BluetoothHeadset) proxy);
                    } catch (Throwable th) {
                        return;
                    }
                }
                // Closes the proxy once it has been used, whatever the profile, so each request
                // does not keep a connection open.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
            }

            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Turns Bluetooth broadcasts into clicks on one of the route icons, so the same checks and
     * settings as a user tap apply. For the first matched action the choice is: Bluetooth if
     * Bluetooth routing is enabled, otherwise speaker if the service is not running, otherwise
     * headphone. The second action picks between speaker and headphone only.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(StringTable.decryptString(-6588381481932L));
            ImageView targetIcon;

            if (StringTable.decryptString(-6751590239180L).equals(action)) {
                if (AppSettings.isBluetoothRoutingEnabled()) {
                    targetIcon = bluetoothIcon;
                } else if (!AppSettings.isServiceRunning()) {
                    targetIcon = speakerIcon;
                } else {
                    targetIcon = headphoneIcon;
                }
            }else if (StringTable.decryptString(-6949158734796L).equals(action)) {
                if (!AppSettings.isServiceRunning()) {
                    targetIcon = speakerIcon;
                } else {
                    targetIcon = headphoneIcon;
                }
            } else {
                // Any action that matches neither string leaves the screen as it is.
                return;
            }

            // callOnClick runs onClick with this view. For example, when the notification toggle
            // is off, a matched broadcast only shows the speaker toast.
            targetIcon.callOnClick();
        }
    };

    /**
     * Shown on every onCreate and again from the option menu. It cannot be cancelled, so only the
     * OK button closes it.
     */
    private void showIntroDialog() {
        final Dialog dialog = new Dialog(Home_Screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_introductionlayout);
        ImageView okButton = dialog.findViewById(R.id.okBtn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The first back press in an instance asks for a rating instead of leaving.
        // ratingDialogShown belongs to the instance, so a recreated screen asks again unless the
        // app has been rated.
        if (ratingDialogShown || AppSettings.isAppRated()) {
            // The flag is raised before finish(), so it is already true when teardown starts.
            exitRequested = true;
            finish();
        } else {
            showRatingDialog(0);
        }
    }

    /**
     * Each routing case (speaker, headphone, Bluetooth, USB, cast) first requires the notification
     * toggle to be on. Otherwise it shows a toast and returns, leaving icons and routing
     * untouched.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speakerButton:
                if (!AppSettings.isNotificationsEnabled()) {
                    Toast.makeText(this, StringTable.decryptString(-11106687077324L), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without the AudioManager from onCreate this case does nothing at all, not even
                // show a toast.
                if (HeadphonesMonitorService.audioManager != null) {
                    // When the saved route matches any of three StringTable values, the speaker
                    // settings are applied at once, before the version-specific path below runs.
                    if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-10818924268492L)) || AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-10861873941452L)) || AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-10883348777932L))) {
                       HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                       HeadphonesMonitorService.audioManager.setSpeakerphoneOn(true);
                       HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                       HeadphonesMonitorService.audioManager.stopBluetoothSco();
                       HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }

                    // Below P the switch is delegated to OutputSwitcher.updateRouting with true.
                    // From P on, the same five AudioManager calls are made directly, so on P and
                    // later, when the check above matched, they run twice in a row.
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk < Build.VERSION_CODES.P) {
                        OutputSwitcher.updateRouting(Home_Screen.this, true);
                    } else {
                        HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                        HeadphonesMonitorService.audioManager.setSpeakerphoneOn(true);
                        HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                        HeadphonesMonitorService.audioManager.stopBluetoothSco();
                        HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }

                    speakerIcon.setImageResource(R.drawable.speaker_presed);
                    headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                    if (AppSettings.isBluetoothRoutingEnabled()) {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                    } else {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                    }

                    if (AppSettings.isUsbRoutingEnabled()) {
                        usbIcon.setImageResource(R.drawable.usb_unpresed);
                    } else {
                        usbIcon.setImageResource(R.drawable.usb_disable);
                    }

                    if (AppSettings.isMicRoutingEnabled()) {
                        castIcon.setImageResource(R.drawable.cast_unpresed);
                    } else {
                        castIcon.setImageResource(R.drawable.cast_disable);
                    }

                    // On API levels above Q the Bluetooth and headphone loops are stopped before
                    // the speaker loop starts. Otherwise their ticks would keep turning the
                    // speaker off again.
                    if (currentSdk > Build.VERSION_CODES.Q) {
                        if (bluetoothHandler != null) {
                            bluetoothHandler.removeCallbacksAndMessages(null);
                        }
                        if (headphoneHandler != null) {
                            headphoneHandler.removeCallbacksAndMessages(null);
                        }
                    }

                    speakerRouteActive = true;

                    if (currentSdk > Build.VERSION_CODES.Q) {
                        // Bound to the main looper of the clicking thread. The runnable reposts
                        // itself every 250 ms until removeCallbacksAndMessages is called on this
                        // handler.
                        speakerHandler = new Handler();
                        speakerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                               HeadphonesMonitorService.audioManager.setSpeakerphoneOn(true);
                               HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                               HeadphonesMonitorService.audioManager.stopBluetoothSco();
                               HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                // Only microphone mode 2 leaves the microphone unmuted; modes 0,
                                // 1, 3 and any other value mute it on every tick.
                                if (AppSettings.getMicrophoneMode() == 2) {
                                   HeadphonesMonitorService.audioManager.setMicrophoneMute(false);
                                } else {
                                   HeadphonesMonitorService.audioManager.setMicrophoneMute(true);
                                }
                                // The repost goes through the static field, so cancelling whatever
                                // handler that field holds ends the loop.
                                speakerHandler.postDelayed(this, 250);
                            }
                        }, 250);
                    }

                    // The saved route is what the speaker check in this case and the monitor
                    // service sync read later.
                    AppSettings.setSavedRoute(StringTable.decryptString(-10900528647116L));
                    outputText.setText(StringTable.decryptString(-10934888385484L));

                    // The input label follows microphone mode 0 to 3; any other value leaves the
                    // previous text in place.
                    if (AppSettings.getMicrophoneMode() == 0) {
                        inputText.setText(StringTable.decryptString(-10969248123852L));
                    } else if (AppSettings.getMicrophoneMode() == 1) {
                        inputText.setText(StringTable.decryptString(-11007902829516L));
                    } else if (AppSettings.getMicrophoneMode() == 2) {
                        inputText.setText(StringTable.decryptString(-11025082698700L));
                    } else if (AppSettings.getMicrophoneMode() == 3) {
                        inputText.setText(StringTable.decryptString(-11063737404364L));
                    }

                    if (AppSettings.isNotificationsEnabled()) {
                        MonitorServiceController.syncMonitorService(this);
                    }
                }
                break;

            // The headphone route additionally requires AppSettings.isServiceRunning(), which the
            // notification toggle sets together with the notification flag. It does not change the
            // audio mode, so a communication mode set by the speaker or Bluetooth route stays in
            // place.
            case R.id.headphoneButton:
                if (!AppSettings.isNotificationsEnabled()) {
                    Toast.makeText(this, StringTable.decryptString(-11566248577996L), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (HeadphonesMonitorService.audioManager != null) {
                    if (AppSettings.isServiceRunning()) {
                        HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                        HeadphonesMonitorService.audioManager.setWiredHeadsetOn(true);
                        HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                        HeadphonesMonitorService.audioManager.stopBluetoothSco();

                        int currentSdk = Build.VERSION.SDK_INT;
                        // From P on, the four calls are repeated directly. Below P,
                        // OutputSwitcher.updateRouting is called with false, the opposite value to
                        // the one the speaker case passes.
                        if (currentSdk >= Build.VERSION_CODES.P) {
                            HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                            HeadphonesMonitorService.audioManager.setWiredHeadsetOn(true);
                            HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                            HeadphonesMonitorService.audioManager.stopBluetoothSco();
                        } else {
                            OutputSwitcher.updateRouting(Home_Screen.this, false);
                        }
                        speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                        headphoneIcon.setImageResource(R.drawable.headphone_presed);
                        if (AppSettings.isBluetoothRoutingEnabled()) {
                            bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                        } else {
                            bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                        }

                        if (AppSettings.isUsbRoutingEnabled()) {
                            usbIcon.setImageResource(R.drawable.usb_unpresed);
                        } else {
                            usbIcon.setImageResource(R.drawable.usb_disable);
                        }

                        if (AppSettings.isMicRoutingEnabled()) {
                            castIcon.setImageResource(R.drawable.cast_unpresed);
                        } else {
                            castIcon.setImageResource(R.drawable.cast_disable);
                        }

                        // The speaker and Bluetooth loops are cancelled so their ticks cannot undo
                        // the wired-headset settings.
                        if (currentSdk > Build.VERSION_CODES.Q) {
                            if (speakerHandler != null) {
                                speakerHandler.removeCallbacksAndMessages(null);
                            }
                            if (bluetoothHandler != null) {
                                bluetoothHandler.removeCallbacksAndMessages(null);
                            }
                        }

                        if (currentSdk > Build.VERSION_CODES.Q) {
                            // Reapplies the headphone flags every 250 ms and writes a StringTable
                            // route value on each tick. Meanwhile the statement after this block
                            // stores a route value straight away.
                            headphoneHandler = new Handler();
                            headphoneHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                                    HeadphonesMonitorService.audioManager.setWiredHeadsetOn(true);
                                    HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                                    HeadphonesMonitorService.audioManager.stopBluetoothSco();
                                    headphoneHandler.postDelayed(this, 250);
                                    // This write comes after the repost, so it runs on every tick
                                    // for as long as the loop lives.
                                    AppSettings.setSavedRoute(StringTable.decryptString(-7752317619148L));
                                }
                            }, 250);
                        }

                        speakerRouteActive = false;
                        AppSettings.setSavedRoute(StringTable.decryptString(-11244126030796L));
                        outputText.setText(StringTable.decryptString(-11278485769164L));
                        if (AppSettings.getMicrophoneMode() == 0) {
                            inputText.setText(StringTable.decryptString(-11321435442124L));
                        } else if (AppSettings.getMicrophoneMode() == 1) {
                            inputText.setText(StringTable.decryptString(-11364385115084L));
                        } else if (AppSettings.getMicrophoneMode() == 2) {
                            inputText.setText(StringTable.decryptString(-11381564984268L));
                        } else if (AppSettings.getMicrophoneMode() == 3) {
                            inputText.setText(StringTable.decryptString(-11420219689932L));
                        }
                        if (AppSettings.isNotificationsEnabled()) {
                            MonitorServiceController.syncMonitorService(this);
                        }
                    } else {
                        // Reached when the monitor service flag is off. No routing or icon change
                        // happens.
                        Toast.makeText(this, StringTable.decryptString(-11463169362892L), Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case R.id.bluetoothButton:
                if (!AppSettings.isNotificationsEnabled()) {
                    Toast.makeText(this, StringTable.decryptString(-11978565438412L), Toast.LENGTH_SHORT).show();
                    return;
                }

                // With Bluetooth routing switched off in settings, the icon is set to its disabled
                // image and the settings screen is opened instead.
                if (!AppSettings.isBluetoothRoutingEnabled()) {
                    bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                    Intent intent = new Intent(this, Setting_Screen.class);
                    this.startActivity(intent);
                    return;
                }

                if (HeadphonesMonitorService.audioManager != null) {
                    // Only a connected HEADSET profile counts. When it is connecting,
                    // disconnecting or there is no adapter, the toast is shown instead.
                    if (isBluetoothHeadsetConnected()) {
                        int currentSdk = Build.VERSION.SDK_INT;
                        // Only the speaker loop is cancelled in this case.
                        if (currentSdk > Build.VERSION_CODES.Q) {
                            if (speakerHandler != null) {
                                speakerRouteActive = false;
                                speakerHandler.removeCallbacksAndMessages(null);
                            }
                        }

                        speakerRouteActive = false;
                        bluetoothRouteActive = true;
                        speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                        headphoneIcon.setImageResource(R.drawable.headphone_unpresed);

                        if (AppSettings.isBluetoothRoutingEnabled()) {
                            bluetoothIcon.setImageResource(R.drawable.bluetooth_presed);
                        } else {
                            bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                        }

                        if (AppSettings.isUsbRoutingEnabled()) {
                            usbIcon.setImageResource(R.drawable.usb_unpresed);
                        } else {
                            usbIcon.setImageResource(R.drawable.usb_disable);
                        }

                        if (AppSettings.isMicRoutingEnabled()) {
                            castIcon.setImageResource(R.drawable.cast_unpresed);
                        } else {
                            castIcon.setImageResource(R.drawable.cast_disable);
                        }

                        if (currentSdk > Build.VERSION_CODES.Q) {
                            // Every 300 ms: starts SCO, requests a headset proxy, turns A2DP and
                            // SCO on, turns speaker and wired off, and sets communication mode. It
                            // also saves a route value on each tick.
                            bluetoothHandler = new Handler();
                            bluetoothHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HeadphonesMonitorService.audioManager.startBluetoothSco();
                                    requestHeadsetProfile(true);
                                    HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(true);
                                    HeadphonesMonitorService.audioManager.setBluetoothScoOn(true);
                                    HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                                    HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                                    HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                    AppSettings.setSavedRoute(StringTable.decryptString(-7786677357516L));
                                    bluetoothHandler.postDelayed(this, 300);
                                }
                            }, 300);
                        } else {
                            // At or below Q the same sequence runs once, with no loop to hold it.
                            HeadphonesMonitorService.audioManager.startBluetoothSco();
                            requestHeadsetProfile(true);
                            HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(true);
                            HeadphonesMonitorService.audioManager.setBluetoothScoOn(true);
                            HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                            HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                            HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            AppSettings.setSavedRoute(StringTable.decryptString(-11703687531468L));
                        }

                        // Overwrites whichever route value the branch above stored. On API levels
                        // above Q the loop's ticks then write their own value every 300 ms.
                        AppSettings.setSavedRoute(StringTable.decryptString(-11746637204428L));

                        outputText.setText(StringTable.decryptString(-11789586877388L));
                        // The input label here does not depend on the microphone mode, unlike the
                        // speaker and headphone cases.
                        inputText.setText(StringTable.decryptString(-11832536550348L));
                        if (AppSettings.isNotificationsEnabled()) {
                            MonitorServiceController.syncMonitorService(this);
                        }
                    } else {
                        Toast.makeText(this,StringTable.decryptString(-11875486223308L), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.resetButton:
                // A null negative listener just dismisses the dialog. Only the positive button
                // runs the reset.
                new AlertDialog.Builder(this).setMessage(StringTable.decryptString(-12764544453580L)).
                        setPositiveButton(StringTable.decryptString(-13039422360524L), (dialog, which) -> onResetDialogConfirm(dialog, which)).
                        setNegativeButton(StringTable.decryptString(-13069487131596L), null).show();
                break;

            case R.id.headphonesettingBtn:
                Intent headsetsetting_screen = new Intent(this, Microphone_Setting_Screen.class);
                startActivity(headsetsetting_screen);
                break;

            case R.id.headphonemicrophoneBtn:
                Intent mic_screen = new Intent(this, Select_Microphone_Screen.class);
                startActivity(mic_screen);
                break;

            case R.id.speakersettingBtn:
                Intent speakersetting_screen = new Intent(this, Speaker_Setting_Screen.class);
                startActivity(speakersetting_screen);
                break;

            case R.id.usbButton:
                if (!AppSettings.isNotificationsEnabled()) {
                    Toast.makeText(this, StringTable.decryptString(-12326457789388L), Toast.LENGTH_SHORT).show();
                    return;
                }

                // With USB routing disabled, the icon shows as disabled and the settings screen
                // opens.
                if (!AppSettings.isUsbRoutingEnabled()) {
                    usbIcon.setImageResource(R.drawable.usb_disable);
                    Intent intent = new Intent(this, Setting_Screen.class);
                    this.startActivity(intent);
                    return;
                }

                // Gets the USB service by a name taken from StringTable. A non-empty map of
                // attached devices is the only condition for the USB route.
                UsbManager usbManager = (UsbManager) getSystemService(StringTable.decryptString(-12116004391884L));
                Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
                Log.e(StringTable.decryptString(-12133184261068L), StringTable.decryptString(-12150364130252L) + deviceList);
                if (!deviceList.isEmpty()) {
                    int currentSdk = Build.VERSION.SDK_INT;
                    // All three loops are stopped. Any of them left running would reapply a forced
                    // route over USB within 300 ms.
                    if (currentSdk > Build.VERSION_CODES.Q) {
                        if (speakerHandler != null) {
                            speakerHandler.removeCallbacksAndMessages(null);
                        }
                        if (bluetoothHandler != null) {
                            bluetoothHandler.removeCallbacksAndMessages(null);
                        }
                        if (headphoneHandler != null) {
                            headphoneHandler.removeCallbacksAndMessages(null);
                        }
                    }

                    speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                    headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                    if (AppSettings.isBluetoothRoutingEnabled()) {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                    } else {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                    }

                    if (AppSettings.isMicRoutingEnabled()) {
                        castIcon.setImageResource(R.drawable.cast_unpresed);
                    } else {
                        castIcon.setImageResource(R.drawable.cast_disable);
                    }
                    usbIcon.setImageResource(R.drawable.usb_presed);

                    // Clears every forced route and returns to MODE_NORMAL, so the output is
                    // whatever the platform selects with a USB device attached.
                    HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                    HeadphonesMonitorService.audioManager.setBluetoothScoOn(false);
                    HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                    HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                    HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_NORMAL);

                    AppSettings.setSavedRoute(StringTable.decryptString(-12274918181836L));

                    outputText.setText(StringTable.decryptString(-12292098051020L));
                    inputText.setText(StringTable.decryptString(-12309277920204L));

                    if (AppSettings.isNotificationsEnabled()) {
                       MonitorServiceController.syncMonitorService(this);
                    }
                } else {
                    Toast.makeText(this, StringTable.decryptString(-12197608770508L), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.castButton:
                if (!AppSettings.isNotificationsEnabled()) {
                    Toast.makeText(this, StringTable.decryptString(-12627105500108L), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cast follows the mic-routing flag: when it is off, the icon is disabled and the
                // settings screen opens.
                if (!AppSettings.isMicRoutingEnabled()) {
                    castIcon.setImageResource(R.drawable.cast_disable);
                    Intent intent = new Intent(this, Setting_Screen.class);
                    this.startActivity(intent);
                    return;
                }

                // A non-null description on the selected live-video route is taken to mean a cast
                // route exists. A null description shows the toast instead.
                if (getCastRouteName(this) != null) {
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk > Build.VERSION_CODES.Q) {
                        if (speakerHandler != null) {
                            speakerHandler.removeCallbacksAndMessages(null);
                        }
                        if (bluetoothHandler != null) {
                            bluetoothHandler.removeCallbacksAndMessages(null);
                        }
                        if (headphoneHandler != null) {
                            headphoneHandler.removeCallbacksAndMessages(null);
                        }
                    }

                    castIcon.setImageResource(R.drawable.cast_presed);

                    HeadphonesMonitorService.audioManager.setBluetoothA2dpOn(false);
                    HeadphonesMonitorService.audioManager.setBluetoothScoOn(false);
                    HeadphonesMonitorService.audioManager.setSpeakerphoneOn(false);
                    HeadphonesMonitorService.audioManager.setWiredHeadsetOn(false);
                    // Forced routes are cleared and the mode reset before
                    // OutputSwitcher.applyRouting runs, so it starts from neutral flags.
                    HeadphonesMonitorService.audioManager.setMode(AudioManager.MODE_NORMAL);
                    OutputSwitcher.applyRouting(this, true);

                    speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                    headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                    if (AppSettings.isBluetoothRoutingEnabled()) {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                    } else {
                        bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                    }

                    if (AppSettings.isUsbRoutingEnabled()) {
                        usbIcon.setImageResource(R.drawable.usb_unpresed);
                    } else {
                        usbIcon.setImageResource(R.drawable.usb_disable);
                    }

                    AppSettings.setSavedRoute(StringTable.decryptString(-12463896742860L));

                    outputText.setText(StringTable.decryptString(-12485371579340L));
                    inputText.setText(StringTable.decryptString(-12506846415820L));

                    if (AppSettings.isNotificationsEnabled()) {
                        MonitorServiceController.syncMonitorService(this);
                    }
                } else {
                    Toast.makeText(this, StringTable.decryptString(-12545501121484L), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.settingButton:
                Intent settingIntent = new Intent(this, Setting_Screen.class);
                this.startActivity(settingIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.optionMenuBtn:
                // A new popup is built on every press. Its listeners close over optionPopup, and
                // this assignment replaces the field before they can run.
                optionPopup = new PopupWindow(this);
                // A non-null background lets outside touches dismiss a PopupWindow on older
                // platform versions.
                optionPopup.setBackgroundDrawable(new BitmapDrawable());

                View menuView = getLayoutInflater().inflate(R.layout.dialog_morelayout, null);
                optionPopup.setContentView(menuView);

                LinearLayout shareLayout = menuView.findViewById(R.id.ShareLayout);
                LinearLayout rateLayout = menuView.findViewById(R.id.RateLayout);
                LinearLayout termsLayout = menuView.findViewById(R.id.termsLayout);
                LinearLayout introLayout = menuView.findViewById(R.id.introLayout);

                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent(StringTable.decryptString(-7829627030476L));
                        shareIntent.setType(StringTable.decryptString(-7945591147468L));
                        // Share text is a StringTable prefix, the app name, a StringTable
                        // separator and the package name joined in that order.
                        shareIntent.putExtra(StringTable.decryptString(-7992835787724L), StringTable.decryptString(-8104504937420L) + getResources().getString(R.string.app_name) + StringTable.decryptString(-8233353956300L) + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, StringTable.decryptString(-8572656372684L)));
                        optionPopup.dismiss();
                    }
                });

                rateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionPopup.dismiss();
                        // Opens the menu variant of the rating dialog. That sets
                        // ratingDialogShown, so the next back press exits without asking.
                        showRatingDialog(1);
                    }
                });

                termsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionPopup.dismiss();
                        Intent policyIntent = new Intent(Home_Screen.this, Policy_Screen.class);
                        startActivity(policyIntent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });

                introLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionPopup.dismiss();
                        showIntroDialog();
                    }
                });

                // Focusable lets the back key close the popup. It opens below the menu button,
                // offset one pixel down.
                optionPopup.setFocusable(true);
                optionPopup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                optionPopup.setOutsideTouchable(true);
                optionPopup.showAsDropDown(v, 0, 1);
                break;

            // Flips the notification flag and the service-running flag together, then starts or
            // stops the monitor service. Every routing case is gated on the first flag, and the
            // headphone case also on the second.
            case R.id.switchToggleBTn:
                if (!AppSettings.isNotificationsEnabled()) {
                    AppSettings.setNotificationsEnabled(true);
                    AppSettings.setServiceRunning(true);
                    switchToggleIcon.setImageResource(R.drawable.toggle_on);
                    MonitorServiceController.syncMonitorService(this);
                    audioText.setText(StringTable.decryptString(-10750204791756L));
                } else {
                    AppSettings.setNotificationsEnabled(false);
                    AppSettings.setServiceRunning(false);
                    MonitorServiceController.stopMonitorService(this);
                    switchToggleIcon.setImageResource(R.drawable.toggle_off);
                    audioText.setText(StringTable.decryptString(-10677190347724L));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reads the MediaRouter service by a StringTable name and returns the description of the route
     * selected for live video. A null result is read by the cast button and onCreate as "no cast
     * route".
     */
    public static CharSequence getCastRouteName(Context context) {
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(StringTable.decryptString(-10621355772876L));
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        return route.getDescription();
    }

    /**
     * False when the device has no Bluetooth adapter. Otherwise true only when the HEADSET profile
     * reports STATE_CONNECTED.
     */
    private boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        // The ad placeholder text and progress bar are looked up before loadNativeAd, because its
        // callbacks hide them.
        nativeExitText=findViewById(R.id.tv_nativeexit);
        nativeProgress=findViewById(R.id.nativeprogress);
        loadNativeAd();
        // Constructed before any AppSettings call below.
        new AppSettings(this);
        // The intro dialog is shown on every creation, including recreation after a configuration
        // change.
        showIntroDialog();

        optionMenuIcon= findViewById(R.id.optionMenuBtn);
        speakerIcon = findViewById(R.id.speakerButton);
        headphoneIcon = findViewById(R.id.headphoneButton);
        bluetoothIcon = findViewById(R.id.bluetoothButton);
        settingIcon = findViewById(R.id.settingButton);
        resetIcon=findViewById(R.id.resetButton);
        usbIcon = findViewById(R.id.usbButton);
        castIcon = findViewById(R.id.castButton);
        switchToggleIcon = findViewById(R.id.switchToggleBTn);
        outputText = findViewById(R.id.output_Txt);
        inputText = findViewById(R.id.input_Txt);
        speakerSettingIcon = findViewById(R.id.speakersettingBtn);
        headphoneSettingIcon = findViewById(R.id.headphonesettingBtn);
        headphoneMicrophoneIcon = findViewById(R.id.headphonemicrophoneBtn);
        audioText = findViewById(R.id.audiotxt);

        optionMenuIcon.setOnClickListener(this);
         speakerIcon.setOnClickListener(this);
        headphoneIcon.setOnClickListener(this);
        bluetoothIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        usbIcon.setOnClickListener(this);
        castIcon.setOnClickListener(this);
        resetIcon.setOnClickListener(this);
        speakerSettingIcon.setOnClickListener(this);
        headphoneSettingIcon.setOnClickListener(this);
        headphoneMicrophoneIcon.setOnClickListener(this);
        switchToggleIcon.setOnClickListener(this);

       // Every routing case and the reset dialog reach the AudioManager through this static field,
       // so onCreate must have run before any of them.
       HeadphonesMonitorService.audioManager = (AudioManager) getSystemService(StringTable.decryptString(-8624195980236L));

        int currentSdk = Build.VERSION.SDK_INT;
        // Loops left by an earlier instance keep running because their handlers are static. They
        // are cancelled here, and on these API levels the headphone-microphone button is hidden.
        if (currentSdk > Build.VERSION_CODES.Q) {
            if (speakerHandler != null) {
                speakerHandler.removeCallbacksAndMessages(null);
            }
            if (bluetoothHandler != null) {
                bluetoothHandler.removeCallbacksAndMessages(null);
            }
            if (headphoneHandler != null) {
                headphoneHandler.removeCallbacksAndMessages(null);
            }
            if (pendingHandler != null) {
                pendingHandler.removeCallbacksAndMessages(null);
            }

            headphoneMicrophoneIcon.setVisibility(View.GONE);
        }

        // The toggle image and status label follow the saved notification flag. The service is
        // synced only when that flag is on.
        if (AppSettings.isNotificationsEnabled()) {
            MonitorServiceController.syncMonitorService(this);
            switchToggleIcon.setImageResource(R.drawable.toggle_on);
            audioText.setText(StringTable.decryptString(-8649965784012L));
        } else {
            switchToggleIcon.setImageResource(R.drawable.toggle_off);
            audioText.setText(StringTable.decryptString(-8718685260748L));
        }
        // An explicit intent, so it reaches only the MyReciever component.
        sendMonitorBroadcast();

        IntentFilter intentFilter = new IntentFilter(StringTable.decryptString(-8791699704780L));
        // Kept in a field so onDestroy can unregister the same instance.
        connectivityReceiver = new ConnectivityBroadcast();
        this.registerReceiver(connectivityReceiver, intentFilter);

        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(StringTable.decryptString(-8942023560140L));
        bluetoothFilter.addAction(StringTable.decryptString(-9139592055756L));
        bluetoothFilter.addAction(StringTable.decryptString(-9384405191628L));
        // Clicks the speaker, headphone or Bluetooth icon when one of its matched actions arrives.
        this.registerReceiver(bluetoothReceiver, bluetoothFilter);

        IntentFilter filter = new IntentFilter(StringTable.decryptString(-9594858589132L));
        filter.addAction(StringTable.decryptString(-9740887477196L));
        filter.addAction(StringTable.decryptString(-9895506299852L));
        filter.addAction(StringTable.decryptString(-10045830155212L));
        this.registerReceiver(audioStateReceiver, filter);

        // The four checks below only pick icons, labels and the saved route, and each one that
        // matches overwrites all of them. Precedence is therefore cast, then Bluetooth, then
        // service, then speakerphone. Example: speakerphone on plus a connected headset with
        // Bluetooth routing enabled first marks speaker, then Bluetooth, and Bluetooth is what
        // remains.
        if (HeadphonesMonitorService.audioManager.isSpeakerphoneOn()) {
            speakerIcon.setImageResource(R.drawable.speaker_presed);
            headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
            if (AppSettings.isBluetoothRoutingEnabled()) {
                bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
            } else {
                bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
            }

            if (AppSettings.isUsbRoutingEnabled()) {
                usbIcon.setImageResource(R.drawable.usb_unpresed);
            } else {
                usbIcon.setImageResource(R.drawable.usb_disable);
            }

            if (AppSettings.isMicRoutingEnabled()) {
                castIcon.setImageResource(R.drawable.cast_unpresed);
            } else {
                castIcon.setImageResource(R.drawable.cast_disable);
            }

            AppSettings.setSavedRoute(StringTable.decryptString(-10187564075980L));

            outputText.setText(StringTable.decryptString(-10221923814348L));
            inputText.setText(StringTable.decryptString(-10256283552716L));
        }


        // When the monitor service flag is set, headphone is shown as the current route even if
        // the speakerphone check above matched.
        if (AppSettings.isServiceRunning()) {

            speakerIcon.setImageResource(R.drawable.speaker_unpresed);
            headphoneIcon.setImageResource(R.drawable.headphone_presed);
            if (AppSettings.isBluetoothRoutingEnabled()) {
                bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
            } else {
                bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
            }

            if (AppSettings.isUsbRoutingEnabled()) {
                usbIcon.setImageResource(R.drawable.usb_unpresed);
            } else {
                usbIcon.setImageResource(R.drawable.usb_disable);
            }

            if (AppSettings.isMicRoutingEnabled()) {
                castIcon.setImageResource(R.drawable.cast_unpresed);
            } else {
                castIcon.setImageResource(R.drawable.cast_disable);
            }

            AppSettings.setSavedRoute(StringTable.decryptString(-10294938258380L));

            outputText.setText(StringTable.decryptString(-10329297996748L));
            inputText.setText(StringTable.decryptString(-10376542637004L));
        }


        if (isBluetoothHeadsetConnected()) {

            if (AppSettings.isBluetoothRoutingEnabled()) {
                speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                bluetoothIcon.setImageResource(R.drawable.bluetooth_presed);
                if (AppSettings.isMicRoutingEnabled()) {
                    castIcon.setImageResource(R.drawable.cast_unpresed);
                } else {
                    castIcon.setImageResource(R.drawable.cast_disable);
                }

                if (AppSettings.isUsbRoutingEnabled()) {
                    usbIcon.setImageResource(R.drawable.usb_unpresed);
                } else {
                    usbIcon.setImageResource(R.drawable.usb_disable);
                }

                AppSettings.setSavedRoute(StringTable.decryptString(-10415197342668L));

                outputText.setText(StringTable.decryptString(-10458147015628L));
                inputText.setText(StringTable.decryptString(-10501096688588L));
            } else {
                // A headset is connected but Bluetooth routing is disabled, so the speaker is
                // chosen through callOnClick. That click is still subject to the toggle and
                // AudioManager checks.
                bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                speakerIcon.callOnClick();
            }
        }

        if (getCastRouteName(this) != null) {

            if (AppSettings.isMicRoutingEnabled()) {
                speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                if (AppSettings.isBluetoothRoutingEnabled()) {
                    bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                } else {
                    bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
                }

                if (AppSettings.isUsbRoutingEnabled()) {
                    usbIcon.setImageResource(R.drawable.usb_unpresed);
                } else {
                    usbIcon.setImageResource(R.drawable.usb_disable);
                }

                castIcon.setImageResource(R.drawable.cast_presed);

                AppSettings.setSavedRoute(StringTable.decryptString(-10539751394252L));

                outputText.setText(StringTable.decryptString(-10561226230732L));
                inputText.setText(StringTable.decryptString(-10582701067212L));
            } else {
                castIcon.setImageResource(R.drawable.cast_disable);
                // The same fallback as for Bluetooth: with mic routing off, a present cast route
                // leads to the speaker click.
                speakerIcon.callOnClick();
            }
        }

        // Final pass so that a feature switched off in settings ends with its disabled image,
        // whatever the branches above chose.
        if (!AppSettings.isBluetoothRoutingEnabled()) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
        }

        if (!AppSettings.isMicRoutingEnabled()) {
            castIcon.setImageResource(R.drawable.cast_disable);
        }

        if (!AppSettings.isUsbRoutingEnabled()) {
            usbIcon.setImageResource(R.drawable.usb_disable);
        }

    }

    /**
     * Called with each loaded ad. The placeholder text and progress bar are hidden first, so they
     * disappear even when the ad is then thrown away.
     */
    private void showNativeAd(NativeAd nativeAd) {
        // Show the ad.
        nativeExitText.setVisibility(View.GONE);
        nativeProgress.setVisibility(View.GONE);
        // An ad that arrives while the activity is going away is destroyed at once and never
        // stored, so onDestroy has nothing extra to release.
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (this.nativeAd != null) {
            // The previous ad is destroyed before the field is replaced. Otherwise no reference
            // would be left to release it.
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;

        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
        bindNativeAdView(nativeAd, adView);
        // The placeholder is cleared so only one ad view is shown at a time.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Registers each asset view on the NativeAdView, then fills it. Missing body, call-to-action,
     * price, store, rating and advertiser become INVISIBLE, which keeps their space in the layout.
     * A missing icon becomes GONE, which frees its space. Headline and media are set without a
     * null check.
     */
    private void bindNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled, so the ad is
        // attached to the complete view.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAd() {
        // The ad unit id comes from the native_id string resource. Video ads start muted.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
        // Success hands the ad to showNativeAd on the activity.
        builder.forNativeAd(nativeAd -> showNativeAd(nativeAd));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String.format(StringTable.decryptString(-6128819981260L), loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                // On failure the placeholder text and progress bar are hidden and the frame stays
                // empty.
                nativeExitText.setVisibility(View.GONE);
                nativeProgress.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    private void sendMonitorBroadcast() {
        Intent intent = new Intent(this, MyReciever.class);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the held ad and the receivers registered in onCreate before the activity is
        // torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Unregisters the same three instances registered in onCreate. The platform throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(audioStateReceiver);
        super.onDestroy();
    }

}
