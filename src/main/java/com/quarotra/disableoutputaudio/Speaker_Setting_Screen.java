/*
 * Screen for the single mute-speaker option: a tick toggles the flag in AppSettings and, when the
 * saved route matches a stored string, has OutputSwitcher reapply routing. From API 28 on, the
 * option is drawn in one set of stored colors, and every tap, as well as opening the screen,
 * brings up an unsupported dialog instead. On older versions, opening the screen may show a
 * warning for two manufacturer names. A banner ad is set up in onCreate.
 */
package com.quarotra.disableoutputaudio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import audio.route.AppSettings;
import audio.route.OutputSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.text.StringTable;

public class Speaker_Setting_Screen extends AppCompatActivity implements View.OnClickListener {


    private FrameLayout adContainer;
    private AdView adView;


    /**
     * The tick image is both the option's state indicator and its click target.
     */
    ImageView backButton, muteSpeakerTick;
    /**
     * Text views recolored in onCreate by API level.
     */
    TextView muteSpeakerText, muteSpeakerDescription;

    /**
     * Both buttons only dismiss the dialog; neither listener changes any state.
     */
    private void showUnsupportedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringTable.decryptString(-16368022014924L))
                .setPositiveButton(StringTable.decryptString(-16604245216204L), (dialog, which) -> onDialogOk(dialog, which))
                .setNegativeButton(StringTable.decryptString(-16634309987276L), null)
                .show();
    }

    /**
     * Banner width in whole dp; for example 720 px at density 2.0 gives 360.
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


    private static void onManufacturerDialogOk(DialogInterface dialog, int which) {
    }

    /**
     * Called after onCreate sets the ad unit id and adds adView to its container.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Closes immediately, with no progress dialog and no interstitial.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.backBtn) {
            onBackPressed();
        }
        else if (id == R.id.mute_speaker_tick) {
            // On API 28 and above the tap only shows the dialog; the flag, tick and routing are
            // left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showUnsupportedDialog();
            } else {
                if (!AppSettings.isMuteSpeakerEnabled()) {
                    // Turning the option on needs the service running, otherwise a toast is shown
                    // and nothing changes; turning it off is always allowed.
                    if (!AppSettings.isServiceRunning()) {
                        Toast.makeText(this, StringTable.decryptString(-16638604954572L), Toast.LENGTH_SHORT).show();
                    } else {
                        AppSettings.setMuteSpeakerEnabled(true);
                        muteSpeakerTick.setImageResource(R.drawable.ic_with_tick);
                    }

                } else {
                    AppSettings.setMuteSpeakerEnabled(false);
                    muteSpeakerTick.setImageResource(R.drawable.ic_without_tick);
                }
                // Checked after either branch, so a refused enable still triggers a routing
                // refresh when the saved route matches.
                if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-16733094235084L))) {
                    OutputSwitcher.updateRouting(this, false);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_setting_screen);


        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(adView);
        loadAd();


        new AppSettings(this);
        backButton=findViewById(R.id.backBtn);
        muteSpeakerTick = findViewById(R.id.mute_speaker_tick);
        muteSpeakerText = findViewById(R.id.mutespeakertxt);
        muteSpeakerDescription = findViewById(R.id.mutespeakerdescriptiontxt);
        backButton.setOnClickListener(this);
        muteSpeakerTick.setOnClickListener(this);

        String deviceManufacturer = Build.MANUFACTURER;
        // The tick reflects the saved flag on every API level, even where taps are blocked.
        if (AppSettings.isMuteSpeakerEnabled()) {
            muteSpeakerTick.setImageResource(R.drawable.ic_with_tick);
        } else {
            muteSpeakerTick.setImageResource(R.drawable.ic_without_tick);
        }
        // From API 28 the two texts and the tick tint get one set of colors parsed from stored
        // strings and the dialog opens; below that they get another set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            muteSpeakerText.setTextColor(Color.parseColor(StringTable.decryptString(-15839741037516L)));
            muteSpeakerDescription.setTextColor(Color.parseColor(StringTable.decryptString(-15874100775884L)));
            muteSpeakerTick.setColorFilter(Color.parseColor(StringTable.decryptString(-15908460514252L)));
            showUnsupportedDialog();
        } else {
            muteSpeakerText.setTextColor(Color.parseColor(StringTable.decryptString(-15942820252620L)));
            muteSpeakerDescription.setTextColor(Color.parseColor(StringTable.decryptString(-15977179990988L)));
            muteSpeakerTick.setColorFilter(Color.parseColor(StringTable.decryptString(-16011539729356L)));
            // Build.MANUFACTURER is compared, ignoring case, against two stored names; a match
            // shows a warning whose buttons only dismiss it.
            if (deviceManufacturer.equalsIgnoreCase(StringTable.decryptString(-16045899467724L)) || deviceManufacturer.equalsIgnoreCase(StringTable.decryptString(-16075964238796L))) {
                new AlertDialog.Builder(this)
                        .setMessage(StringTable.decryptString(-16106029009868L))
                        .setPositiveButton(StringTable.decryptString(-16350842145740L), (dialog, which) -> onManufacturerDialogOk(dialog, which))
                        .setNegativeButton(StringTable.decryptString(-16363727047628L), null)
                        .show();
            }
        }

    }


}
