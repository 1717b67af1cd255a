/*
 * Lets the user pick between the handset and internal microphone choices. Each pick is saved to
 * AppSettings and updates Home_Screen's shared input label; when the saved output route matches
 * one of two stored strings, OutputSwitcher is asked to reapply routing. On API 28 and above every
 * choice is blocked by a dialog, which also appears when the screen opens. onCreate attaches an
 * adaptive banner and draws the radio images from the saved mode.
 */
package com.quarotra.disableoutputaudio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import audio.route.AppSettings;
import audio.route.OutputSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.text.StringTable;

/**
 * Picks the input path. Microphone mode 0 is the handset choice and 2 is the internal choice; the
 * screen reads no other values.
 */
public class Select_Microphone_Screen extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout adContainer;
    private AdView adView;
    ImageView backButton;
    ImageView internalRadio;
    ImageView handsetRadio;


    /**
     * The positive button runs onDialogOk, which is empty, and the negative button has no
     * listener, so both only close the dialog.
     */
    private void showUnsupportedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringTable.decryptString(-13722322160588L))
                .setPositiveButton(StringTable.decryptString(-14203358497740L), (dialog, which) -> onDialogOk(dialog, which))
                .setNegativeButton(StringTable.decryptString(-14233423268812L), null)
                .show();
    }

    /**
     * Converts the screen width from pixels to whole dp, since the adaptive banner API takes dp;
     * for example 1080 px at density 2.75 gives 392.7, truncated to 392.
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
     * Runs only after onCreate has set the ad unit id and added adView to its container, because
     * the banner needs its unit id and size before a request is loaded.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Just closes the screen; unlike Setting_Screen there is no delay and no interstitial.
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
        else if (id == R.id.handset_radio) {
            // From API 28 on, the dialog replaces the whole action: nothing is saved and the radio
            // images stay as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {showUnsupportedDialog();return;}
            // The handset choice needs the service running; otherwise a toast is shown and no
            // setting changes.
            if (!AppSettings.isServiceRunning()) {
                Toast.makeText(this, StringTable.decryptString(-14388042091468L), Toast.LENGTH_SHORT).show();
                return;
            }
            AppSettings.setMicrophoneMode(0);
            Home_Screen.inputText.setText(AppSettings.isServiceRunning() ? StringTable.decryptString(-14237718236108L) : StringTable.decryptString(-14280667909068L));
            // Mic routing is switched on with the handset choice and off with the internal one.
            AppSettings.setMicRoutingEnabled(true);
            // Routing is refreshed only when the saved route matches one of the two
            // strings. Any other value leaves routing as it was.
            if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-14319322614732L))) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)return;
                OutputSwitcher.updateRouting(this, true);
            } else if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-14353682353100L))) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)return;
                OutputSwitcher.updateRouting(this, false);
            }
            handsetRadio.setImageResource(R.drawable.ic_radio_button_checked);
            internalRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
        }
        else if (id == R.id.internal_radio) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {showUnsupportedDialog();return;}
            AppSettings.setMicrophoneMode(2);
            // Unlike the handset choice, the internal choice is saved whether or not the service
            // is running.
            Home_Screen.inputText.setText(StringTable.decryptString(-14491121306572L));
            AppSettings.setMicRoutingEnabled(false);
            if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-14529776012236L))) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)return;
                OutputSwitcher.updateRouting(this, true);
            } else if (AppSettings.getSavedRoute().equalsIgnoreCase(StringTable.decryptString(-14564135750604L))) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)return;
                OutputSwitcher.updateRouting(this, false);
            }
            internalRadio.setImageResource(R.drawable.ic_radio_button_checked);
            handsetRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_microphone_screen);


        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(adView);
        loadAd();


        // Created before the static AppSettings calls that follow; the instance itself is not
        // kept.
        new AppSettings(this);
        backButton=findViewById(R.id.backBtn);
        handsetRadio=findViewById(R.id.handset_radio);
        internalRadio=findViewById(R.id.internal_radio);
        backButton.setOnClickListener(this);
        handsetRadio.setOnClickListener(this);
        internalRadio.setOnClickListener(this);
        // Saved mode 0 shows handset as checked only while the service runs; otherwise internal is
        // drawn as checked, though the saved mode stays 0. Any mode other than 0 or 2 leaves both
        // images as the layout defines them.
        if (AppSettings.getMicrophoneMode() == 0) {
            if (AppSettings.isServiceRunning()) {
                handsetRadio.setImageResource(R.drawable.ic_radio_button_checked);
                internalRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
            } else {
                internalRadio.setImageResource(R.drawable.ic_radio_button_checked);
                handsetRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
            }
        }
        if (AppSettings.getMicrophoneMode() == 2) {
            internalRadio.setImageResource(R.drawable.ic_radio_button_checked);
            handsetRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
        }
        // Shown on every open from API 28 on, in addition to each blocked click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {showUnsupportedDialog();}

    }

}
