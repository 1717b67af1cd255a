/*
 * Settings screen whose tick images toggle boolean flags in AppSettings. Each click flips the
 * saved flag and redraws its tick; for the Bluetooth, USB and mic-routing flags it also swaps the
 * matching static icon on Home_Screen. onCreate loads a banner and starts loading a shared
 * interstitial, then draws every tick and those Home_Screen icons from the saved flags, so
 * Home_Screen's static views must already exist. Leaving goes through a one-second progress
 * dialog, after which the interstitial is shown if one has loaded and the activity finishes with a
 * slide animation.
 */
package com.quarotra.disableoutputaudio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import audio.route.AppSettings;
import audio.route.OutputSwitcher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.text.StringTable;

public class Setting_Screen extends AppCompatActivity implements View.OnClickListener {


    /**
     * Log tag for the interstitial load and show callbacks.
     */
    static String TAG = StringTable.decryptString(-15809676266444L);

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Static, so one loaded interstitial is shared by every instance of this screen. It is cleared
     * on load failure and once it has been shown, so a later show does nothing until a new load
     * succeeds.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Tick images double as the click targets; onClick tells them apart by view id.
     */
    ImageView backButton, notificationTick, bluetoothTick, usbTick, castingTick, muteSpeakerTick, earpieceTick;
    /**
     * Rows that onCreate hides or shows as a whole by API level.
     */
    LinearLayout muteSpeakerLayout, earpieceLayout;

    /**
     * Both buttons only close the dialog: the positive one calls the empty onDialogOk and the
     * negative one has no listener.
     */
    private void showUnsupportedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringTable.decryptString(-15225560714188L))
                .setPositiveButton(StringTable.decryptString(-15710892018636L), (dialog, which) -> onDialogOk(dialog, which))
                .setNegativeButton(StringTable.decryptString(-15740956789708L), null)
                .show();
    }

    /**
     * Screen width in whole dp for the adaptive banner; for example 1440 px at density 3.5 gives
     * 411.4, kept as 411.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private static void onDialogOk(DialogInterface dialog, int which) {
    }

    /**
     * Runs from the delayed handler in onBackPressed. The interstitial is started from this
     * activity just before it finishes, and overridePendingTransition follows finish so the slide
     * animation replaces the default closing one.
     */
    private void closeWithAd(ProgressDialog progress) {
        progress.dismiss();
        showInterstitial(this);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private static void onManufacturerDialogOk(DialogInterface dialog, int which) {
    }


    /**
     * Needs adView's unit id set and the view attached, which onCreate does just before calling
     * this.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }



    /**
     * Loads asynchronously. Until onAdLoaded runs, the field stays null and showInterstitial is
     * a no-op.
     */
    public static void loadInterstitial(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.full_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // A failed load also discards an earlier ad that was loaded but not yet shown.
                interstitialAd = null;
                Log.i(TAG, loadError.getMessage() + StringTable.decryptString(-14645740129228L));

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified with the class name because the parameter shadows the static field.
                Setting_Screen.interstitialAd = interstitialAd;
                Log.i(TAG, StringTable.decryptString(-14598495488972L));
            }
        });
    }

    /**
     * Does nothing when no ad has loaded yet or the last one has already been shown.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.i(TAG, StringTable.decryptString(-14650035096524L));

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.i(TAG, adError.getMessage() + StringTable.decryptString(-14710164638668L));

                }

                @Override
                public void onAdShowedFullScreenContent() {

                    // Clearing here means each loaded ad is shown at most once; a new
                    // loadInterstitial call is needed before the next show.
                    interstitialAd = null;
                    Log.i(TAG, StringTable.decryptString(-14714459605964L));

                }
            });
        }
    }

    /**
     * Shows the warning only when Build.MANUFACTURER matches the stored name, ignoring case; on
     * other devices it does nothing.
     */
    private void showManufacturerWarning() {

        if (Build.MANUFACTURER.equalsIgnoreCase(StringTable.decryptString(-14933502938060L))) {
            new AlertDialog.Builder(this)
                    .setMessage(StringTable.decryptString(-14963567709132L))
                    .setPositiveButton(StringTable.decryptString(-15208380845004L), (dialog, which) -> onManufacturerDialogOk(dialog, which))
                    .setNegativeButton(StringTable.decryptString(-15221265746892L), null)
                    .show();
        }

    }

    @Override
    public void onBackPressed() {
        // Not cancelable, so the user cannot dismiss it during the one-second wait before
        // closeWithAd runs.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(StringTable.decryptString(-15745251757004L));
        progress.setCancelable(false);
        progress.show();

        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // closeWithAd runs on the UI thread after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(() -> closeWithAd(progress), 1000);

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.backBtn) {
            onBackPressed();
        }
        else if (id == R.id.notification_tick) {
            // Each branch flips the saved flag and draws the tick from the new value, so the image
            // and the setting stay in step.
            if (!AppSettings.isSpeakerOnHeadsetEnabled()) {
                AppSettings.setSpeakerOnHeadsetEnabled(true);
                notificationTick.setImageResource(R.drawable.ic_with_tick);
            } else {
                AppSettings.setSpeakerOnHeadsetEnabled(false);
                notificationTick.setImageResource(R.drawable.ic_without_tick);
            }
        }

        else if (id == R.id.bluetooth_tick) {
            // Besides this screen's tick, the shared Home_Screen icon switches between its
            // unpressed and disabled images.
            if (!AppSettings.isBluetoothRoutingEnabled()) {
                AppSettings.setBluetoothRoutingEnabled(true);
                bluetoothTick.setImageResource(R.drawable.ic_with_tick);
                Home_Screen.bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);

            } else {
                AppSettings.setBluetoothRoutingEnabled(false);
                bluetoothTick.setImageResource(R.drawable.ic_without_tick);
                Home_Screen.bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
            }
        }
        else if (id == R.id.usb_tick) {
            if (!AppSettings.isUsbRoutingEnabled()) {
                AppSettings.setUsbRoutingEnabled(true);
                usbTick.setImageResource(R.drawable.ic_with_tick);
                Home_Screen.usbIcon.setImageResource(R.drawable.usb_unpresed);

            } else {
                AppSettings.setUsbRoutingEnabled(false);
                usbTick.setImageResource(R.drawable.ic_without_tick);
                Home_Screen.usbIcon.setImageResource(R.drawable.usb_disable);
            }
        }
        else if (id == R.id.casting_tick) {
            // Enabling shows the unsupported dialog but still saves the flag and redraws both
            // images; the dialog does not block the change.
            if (!AppSettings.isMicRoutingEnabled()) {
                showUnsupportedDialog();
                AppSettings.setMicRoutingEnabled(true);
                castingTick.setImageResource(R.drawable.ic_with_tick);
                Home_Screen.castIcon.setImageResource(R.drawable.cast_unpresed);

            } else {
                AppSettings.setMicRoutingEnabled(false);
                castingTick.setImageResource(R.drawable.ic_without_tick);
                Home_Screen.castIcon.setImageResource(R.drawable.cast_disable);

            }
        }
        else if (id == R.id.smute_speaker_tick) {
            if (!AppSettings.isMuteSpeakerEnabled()) {
                // Enabling needs the service running; otherwise a toast appears and the flag stays
                // off. Disabling has no such check.
                if (!AppSettings.isServiceRunning()) {
                    Toast.makeText(this, StringTable.decryptString(-14804653919180L), Toast.LENGTH_SHORT).show();
                } else {
                    showManufacturerWarning();
                    AppSettings.setMuteSpeakerEnabled(true);
                    muteSpeakerTick.setImageResource(R.drawable.ic_with_tick);
                }

            } else {
                AppSettings.setMuteSpeakerEnabled(false);
                muteSpeakerTick.setImageResource(R.drawable.ic_without_tick);
            }
            // Runs after either branch, even when the toast path changed nothing, and refreshes
            // routing whenever the saved route matches the stored string.
            if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-14899143199692L))) {
                OutputSwitcher.updateRouting(this, false);
            }
        }
        else if (id == R.id.sdisable_earpiece_tick) {
            if (!AppSettings.isEarpieceDisabled()) {
                // Warns on the matching manufacturer only when turning the option on, then saves
                // it whatever the dialog outcome.
                showManufacturerWarning();
                AppSettings.setEarpieceDisabled(true);
                earpieceTick.setImageResource(R.drawable.ic_with_tick);
            } else {
                AppSettings.setEarpieceDisabled(false);
                earpieceTick.setImageResource(R.drawable.ic_without_tick);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);


        // Starts the interstitial load now so that one may be ready by the time the user leaves
        // through onBackPressed.
        loadInterstitial(this);
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(adView);
        loadAd();


        // Created before the static AppSettings calls below; the instance is not stored.
        new AppSettings(this);
        backButton=findViewById(R.id.backBtn);
        notificationTick=findViewById(R.id.notification_tick);
        bluetoothTick=findViewById(R.id.bluetooth_tick);
        usbTick=findViewById(R.id.usb_tick);
        castingTick=findViewById(R.id.casting_tick);
        muteSpeakerTick = findViewById(R.id.smute_speaker_tick);
        earpieceTick = findViewById(R.id.sdisable_earpiece_tick);
        muteSpeakerLayout = findViewById(R.id.smutespeakerLayout);
        earpieceLayout = findViewById(R.id.sdisableearoieceLayout);

        backButton.setOnClickListener(this);
        notificationTick.setOnClickListener(this);
        bluetoothTick.setOnClickListener(this);
        usbTick.setOnClickListener(this);
        castingTick.setOnClickListener(this);
        muteSpeakerTick.setOnClickListener(this);
        earpieceTick.setOnClickListener(this);

        // The mute-speaker row is hidden from API 28 on. The earpiece row below is hidden on every
        // API level, though its tick is still drawn from the saved flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            muteSpeakerLayout.setVisibility(View.GONE);
        } else {
            muteSpeakerLayout.setVisibility(View.VISIBLE);
        }
        earpieceLayout.setVisibility(View.GONE);

        // Also redraws the shared Home_Screen icons from the saved flags, since onClick drives
        // those same icons from these three flags.
        if (!AppSettings.isBluetoothRoutingEnabled()) {
            Home_Screen.bluetoothIcon.setImageResource(R.drawable.bluetooth_disable);
            bluetoothTick.setImageResource(R.drawable.ic_without_tick);
        } else {
            Home_Screen.bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
            bluetoothTick.setImageResource(R.drawable.ic_with_tick);
        }
        if (!AppSettings.isUsbRoutingEnabled()) {
            Home_Screen.usbIcon.setImageResource(R.drawable.usb_disable);
            usbTick.setImageResource(R.drawable.ic_without_tick);
        } else {
            Home_Screen.usbIcon.setImageResource(R.drawable.usb_unpresed);
            usbTick.setImageResource(R.drawable.ic_with_tick);
        }
        if (!AppSettings.isMicRoutingEnabled()) {
            Home_Screen.castIcon.setImageResource(R.drawable.cast_disable);
            castingTick.setImageResource(R.drawable.ic_without_tick);
        } else {
            Home_Screen.castIcon.setImageResource(R.drawable.cast_unpresed);
            castingTick.setImageResource(R.drawable.ic_with_tick);
        }
        if (AppSettings.isMuteSpeakerEnabled()) {
            muteSpeakerTick.setImageResource(R.drawable.ic_with_tick);
        } else {
            muteSpeakerTick.setImageResource(R.drawable.ic_without_tick);
        }
        if (AppSettings.isEarpieceDisabled()) {
            earpieceTick.setImageResource(R.drawable.ic_with_tick);
        } else {
            earpieceTick.setImageResource(R.drawable.ic_without_tick);
        }

    }


}
