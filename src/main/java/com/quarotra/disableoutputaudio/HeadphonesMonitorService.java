/*
 * Runs a foreground service whose custom notification has five route buttons (speaker, headphone,
 * Bluetooth, cast, USB) and a close button, and keeps their lit and dimmed icons in step with the
 * audio route. onStartCommand calls showNotification. It picks the lit icon from device state,
 * wires each button to a broadcast PendingIntent, registers the matching receiver on the
 * application context and promotes the service to the foreground. When a button fires, its
 * receiver checks a setting or device condition, usually clicks the matching icon on Home_Screen,
 * relights the icons and re-posts the saved Notification under the same id. The RemoteViews,
 * Notification and NotificationManager sit in fields that the receivers and stateListener read, so
 * showNotification must have run before any receiver or refreshState uses them; onDestroy
 * unregisters every receiver.
 */
package com.quarotra.disableoutputaudio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import audio.route.AppSettings;
import audio.route.MonitorServiceController;

import app.text.StringTable;

public class HeadphonesMonitorService extends Service {

    /**
     * The one RemoteViews built in showNotification; receivers and stateListener change its icons
     * and then re-post the stored notification.
     */
    private static RemoteViews notificationViews;
    public static boolean running = false;
    /**
     * Set in onCreate so code outside the service can reach this instance, for example to call
     * refreshState.
     */
    public static HeadphonesMonitorService instance;
    protected static boolean enabled = true;
    /**
     * The receivers and stateListener re-post under this id, so they update the one foreground
     * notification instead of posting a second.
     */
    private static int notificationId = 1005;
    /**
     * Static so other screens can use it directly; Microphone_Setting_Screen mutes the mic through
     * it, so it stays null until this service has been created at least once.
     */
    public static AudioManager audioManager;
    /**
     * Set to true each time showNotification gets past the isEnabledForDevice check.
     */
    protected static boolean foregroundStarted = false;
    /**
     * Built in onCreate; refreshState only forwards to it, so it is null until onCreate has run.
     */
    public static StateListener stateListener = null;
    /**
     * The last Notification built by showNotification, which every receiver re-posts after
     * changing the icons.
     */
    private static Notification notification;


    private static final String tag = StringTable.decryptString(-6081575341004L);
    /**
     * Assigned only inside showNotification, so receivers and stateListener rely on that method
     * having run first.
     */
    public NotificationManager notificationManager;

    /**
     * Does nothing unless MonitorServiceController.isEnabledForDevice allows it for this context,
     * in which case no notification, receivers or foreground state are set up.
     */
    private void showNotification() {
        if (MonitorServiceController.isEnabledForDevice(this)) {

            foregroundStarted = true;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, StringTable.decryptString(-4419422997452L));
            notificationManager = (NotificationManager) getSystemService(StringTable.decryptString(-4466667637708L));
            notificationViews = new RemoteViews(getBaseContext().getPackageName(), R.layout.status_bar);

            // From Android O a channel is needed; it is created with high importance, no badge and
            // no sound, while older versions set priority and defaults on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Configure the notification channel.
                NotificationChannel notificationChannel = new NotificationChannel(StringTable.decryptString(-4522502212556L), StringTable.decryptString(-4569746852812L), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setDefaults(0);
            }
            builder.setSmallIcon(R.drawable.ic_headphone);

            builder.setContent(notificationViews);
            // The icon checks run in sequence, and every later match overwrites the icons set by
            // an earlier one, so USB beats cast, cast beats Bluetooth, Bluetooth beats the saved
            // route and that beats speakerphone. For example, speakerphone on plus any attached
            // USB device ends with only the USB icon lit. If nothing matches, the layout's own
            // icons stay.
            if (audioManager.isSpeakerphoneOn()) {
                notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_enable);
                notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
            }
            // The headphone icon is lit only while AppSettings reports the service running and the
            // saved route equals a fixed stored string, compared without regard to case.
            if(AppSettings.isServiceRunning() && AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-4616991493068L))) {
                notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_enable);
                notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
            }
            if(isBluetoothConnected() && AppSettings.isBluetoothRoutingEnabled()) {
                notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_enable);
                notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
            }
            // A non-null description for the selected live-video route counts as a cast target,
            // but it lights the cast icon only while mic routing is enabled in AppSettings.
            if(getCastRouteDescription(getApplicationContext())!= null && AppSettings.isMicRoutingEnabled()) {
                notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_enable);
                notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
            }
            // Any attached USB device of any kind lights the USB icon, because only emptiness of
            // the device list is tested.
            UsbManager usbManager = (UsbManager) getSystemService(StringTable.decryptString(-4651351231436L));
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if(!deviceList.isEmpty()) {
                notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_enable);
            }

            // Receivers left from an earlier start command are dropped first, so each is registered
            // once.
            unregisterReceivers();
            // Each button gets its own request code (1020 to 1025), so the six PendingIntents stay
            // distinct; FLAG_UPDATE_CURRENT lets a later start command reuse and update them
            // rather than make new ones.
            Intent notSpeaker = new Intent(StringTable.decryptString(-4668531100620L));
            notSpeaker.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent notSpeakerIntent;
            // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there and left off on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notSpeakerIntent = PendingIntent.getBroadcast(getApplicationContext(), 1020, notSpeaker, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notSpeakerIntent = PendingIntent.getBroadcast(getApplicationContext(), 1020, notSpeaker, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.notspicker, notSpeakerIntent);

            IntentFilter intentFilterSpeaker = new IntentFilter(StringTable.decryptString(-4788790184908L));
            try {
                // Registered on the application context as not exported; any Throwable is ignored,
                // so a failed registration leaves that button with no receiver and no error shown.
                ContextCompat.registerReceiver(getApplicationContext(), speakerReceiver, intentFilterSpeaker, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }

            Intent notHeadphone = new Intent(StringTable.decryptString(-4909049269196L));

            PendingIntent notHeadphoneIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notHeadphoneIntent = PendingIntent.getBroadcast(getApplicationContext(),1021, notHeadphone, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notHeadphoneIntent = PendingIntent.getBroadcast(getApplicationContext(),1021, notHeadphone, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.notheadphone, notHeadphoneIntent);

            IntentFilter intentFilterHeadphone = new IntentFilter(StringTable.decryptString(-5037898288076L));
            try {
                ContextCompat.registerReceiver(getApplicationContext(), headphoneReceiver, intentFilterHeadphone, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }


            Intent notBluetooth = new Intent(StringTable.decryptString(-5166747306956L));

            PendingIntent notBluetoothIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notBluetoothIntent = PendingIntent.getBroadcast(getApplicationContext(), 1022, notBluetooth, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notBluetoothIntent = PendingIntent.getBroadcast(getApplicationContext(), 1022, notBluetooth, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.notblutooth, notBluetoothIntent);

            IntentFilter intentFilterBluetooth = new IntentFilter(StringTable.decryptString(-5295596325836L));
            try {
                ContextCompat.registerReceiver(getApplicationContext(), bluetoothReceiver, intentFilterBluetooth, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }


            Intent notCast = new Intent(StringTable.decryptString(-5424445344716L));

            PendingIntent notCastIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notCastIntent = PendingIntent.getBroadcast(getApplicationContext(), 1023, notCast, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notCastIntent = PendingIntent.getBroadcast(getApplicationContext(), 1023, notCast, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.notcast, notCastIntent);

            IntentFilter intentFilterCast = new IntentFilter(StringTable.decryptString(-5531819527116L));
            try {
                ContextCompat.registerReceiver(getApplicationContext(), castReceiver, intentFilterCast, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }

            Intent notUsb = new Intent(StringTable.decryptString(-5639193709516L));

            PendingIntent notUsbIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notUsbIntent = PendingIntent.getBroadcast(getApplicationContext(), 1024, notUsb, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notUsbIntent = PendingIntent.getBroadcast(getApplicationContext(), 1024, notUsb, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.notusb, notUsbIntent);

            IntentFilter intentFilterUsb = new IntentFilter(StringTable.decryptString(-5742272924620L));
            try {
                ContextCompat.registerReceiver(getApplicationContext(), usbReceiver, intentFilterUsb, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }


            Intent notClose = new Intent(StringTable.decryptString(-5845352139724L));

            PendingIntent notCloseIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notCloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 1025, notClose, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                notCloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 1025, notClose, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationViews.setOnClickPendingIntent(R.id.closeServiceTxt, notCloseIntent);

            IntentFilter intentFilterClose = new IntentFilter(StringTable.decryptString(-5935546452940L));
            try {
                ContextCompat.registerReceiver(getApplicationContext(), closeReceiver, intentFilterClose, ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Throwable th){

            }


            // startForeground and notify use the same notificationId, so later re-posts from
            // receivers replace this notification instead of adding another.
            notification = builder.build();
            startForeground(notificationId, notification);
            notificationManager.notify(notificationId, notification);

        }
    }

    /**
     * Stops the service through MonitorServiceController when the close button's action arrives;
     * it changes no icons.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-2748680719308L).equals(intent.getAction())) {
                if (StringTable.decryptString(-2838875032524L).equalsIgnoreCase(intent.getAction())) {
                    MonitorServiceController.stopMonitorService(context);
                }
            }
        }
    };

    /**
     * Clicks the speaker icon on Home_Screen, saves a fixed route string to AppSettings, lights
     * only the speaker icon and re-posts. Unlike the other route receivers it does no availability
     * check.
     */
    public BroadcastReceiver speakerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-2929069345740L).equals(intent.getAction())) {
                if (StringTable.decryptString(-3049328430028L).equalsIgnoreCase(intent.getAction())) {
                    Home_Screen.speakerIcon.callOnClick();
                    AppSettings.setSavedRoute(StringTable.decryptString(-3169587514316L));
                    notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_enable);
                    notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                    notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                    notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                    notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                    notificationManager.notify(notificationId, notification);
                }
            }
        }
    };
    /**
     * Acts only while AppSettings reports the service running; otherwise it shows a toast and
     * leaves the icons and route untouched.
     */
    public BroadcastReceiver headphoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-3203947252684L).equals(intent.getAction())) {
                if(AppSettings.isServiceRunning()){
                    Home_Screen.headphoneIcon.callOnClick();
                    notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                    notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_enable);
                    notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                    notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                    notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                    notificationManager.notify(notificationId, notification);
                }else {
                    Toast.makeText(context.getApplicationContext(), StringTable.decryptString(-3332796271564L), Toast.LENGTH_SHORT).show();
                    return;
                }


            }
        }
    };
    /**
     * Returns silently when Bluetooth routing is disabled, and shows a toast without switching
     * when isBluetoothConnected is false.
     */
    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-3435875486668L).equals(intent.getAction())) {
                if (StringTable.decryptString(-3564724505548L).equalsIgnoreCase(intent.getAction())) {
                    if (!AppSettings.isBluetoothRoutingEnabled()){
                        return;
                    }
                    if(isBluetoothConnected()) {
                        Home_Screen.bluetoothIcon.callOnClick();
                        notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                        notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                        notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_enable);
                        notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                        notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                        notificationManager.notify(notificationId, notification);
                    }else {
                        Toast.makeText(context.getApplicationContext(), StringTable.decryptString(-3693573524428L), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            }
        }
    };

    /**
     * When mic routing is disabled it dims the cast icon on Home_Screen and returns; otherwise a
     * null route description gives a toast and no switch.
     */
    public BroadcastReceiver castReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-3796652739532L).equals(intent.getAction())) {
                if (StringTable.decryptString(-3904026921932L).equalsIgnoreCase(intent.getAction())) {
                    if (!AppSettings.isMicRoutingEnabled()){
                        Home_Screen.castIcon.setImageResource(R.drawable.cast_disable);
                        return;
                    }
                    CharSequence routeDescription = getCastRouteDescription(getApplicationContext());
                    if (routeDescription != null) {
                        Home_Screen.castIcon.callOnClick();
                        notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                        notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                        notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                        notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_enable);
                        notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                        notificationManager.notify(notificationId, notification);

                    } else {
                        Toast.makeText(context, StringTable.decryptString(-4011401104332L), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
    };

    public BroadcastReceiver usbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(StringTable.decryptString(-4093005482956L).equals(intent.getAction())) {
                if (StringTable.decryptString(-4196084698060L).equalsIgnoreCase(intent.getAction())) {
                    // Gated on the USB routing setting; an empty USB device list gives a toast and
                    // no switch.
                    if (!AppSettings.isUsbRoutingEnabled()){
                        return;
                    }


                    UsbManager usbManager = (UsbManager) getSystemService(StringTable.decryptString(-4299163913164L));
                    HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                    if(deviceList.isEmpty()) {
                        Toast.makeText(HeadphonesMonitorService.this, StringTable.decryptString(-4316343782348L), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reached only with routing enabled and at least one USB device attached; the
                    // Home_Screen click is made before the notification icons are updated.
                    Home_Screen.usbIcon.callOnClick();
                    notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                    notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                    notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                    notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                    notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_enable);
                    notificationManager.notify(notificationId, notification);
                }
            }
        }
    };


    /**
     * True only when a default adapter exists and the headset profile reports STATE_CONNECTED; a
     * device linked through other profiles alone gives false.
     */
    private boolean isBluetoothConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && BluetoothAdapter.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
    }


    /**
     * Returns the description of the selected live-video route; callers read null as no cast
     * target.
     */
    public static CharSequence getCastRouteDescription(Context context) {
        return ((MediaRouter) context.getSystemService(StringTable.decryptString(-6025740766156L))).getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO).getDescription();
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sets the shared state (running, instance, audioManager, stateListener) before any start
     * command, so showNotification and the receivers find it ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // An AppSettings instance is made with the application context and discarded, before the
        // static AppSettings calls made here and in showNotification.
        new AppSettings(getApplicationContext());
        running = true;
        instance = this;
        // Fetched only while null; being static, it is kept across later service instances.
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(StringTable.decryptString(-4393653193676L));
        }
        // refresh maps the saved route to one lit icon: the first string lights speaker, the
        // second lights headphone, and any other value is tested against three more strings for
        // Bluetooth, USB and cast. A value matching none leaves the icons as they were, but the
        // notification is re-posted in every case.
        stateListener = new StateListener() {
            @Override
            public void refresh() {
                if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-2598356863948L))) {
                    notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_enable);
                    notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                    notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                    notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                    notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                } else if (!AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-2632716602316L))) {
                    if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-2667076340684L))) {
                        notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                        notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                        notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_enable);
                        notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                        notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                    } else if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-2710026013644L))) {
                        notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                        notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                        notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                        notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                        notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_enable);
                    } else if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-2727205882828L))) {
                        notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                        notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_disable);
                        notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                        notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_enable);
                        notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                    }
                } else {
                    notificationViews.setImageViewResource(R.id.notspicker, R.drawable.noti_speaker_disable);
                    notificationViews.setImageViewResource(R.id.notheadphone, R.drawable.noti_headphone_enable);
                    notificationViews.setImageViewResource(R.id.notblutooth, R.drawable.noti_bluetooth_diable);
                    notificationViews.setImageViewResource(R.id.notcast, R.drawable.noti_casting_disable);
                    notificationViews.setImageViewResource(R.id.notusb, R.drawable.noti_usb_disable);
                }
                notificationManager.notify(notificationId, notification);
            }
        };
    }

    /**
     * Every start command rebuilds the notification and re-registers the receivers; START_STICKY
     * asks the system to recreate the service after it is killed, and the intent is not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        return START_STICKY;
    }

    /**
     * Clears Home_Screen.exitRequested when the app's task is removed from recents.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Home_Screen.exitRequested = false;
    }

    /**
     * Receivers are unregistered before super.onDestroy, so none stays attached to the application
     * context after the service ends.
     */
    @Override
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Unregisters from the application context, the same one used to register. The
     * IllegalArgumentException raised for a receiver that was never registered is caught, so this
     * can run before any registration or twice in a row.
     */
    private void unregisterReceivers() {
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{speakerReceiver, headphoneReceiver, bluetoothReceiver, castReceiver, usbReceiver, closeReceiver}) {
            try {
                getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException notRegistered) {
            }
        }
    }

    /**
     * Needs onCreate to have set stateListener and showNotification to have set the views and
     * manager, or the listener's first use of them fails.
     */
    public void refreshState() {
        stateListener.refresh();
    }

    /**
     * Implemented only by the listener built in onCreate, which relights the notification from the
     * saved route.
     */
    public interface StateListener {
        public void refresh();
    }
}
