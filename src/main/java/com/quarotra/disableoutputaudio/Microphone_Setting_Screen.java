/*
 * Screen for picking one of two microphone modes, with a banner ad placed in a container. A tap on
 * either radio button stores the mode in AppSettings, swaps the radio images and mutes or unmutes
 * the mic through HeadphonesMonitorService.audioManager. On open, the radios reflect the saved
 * mode but the mic mute state is not changed.
 */
package com.quarotra.disableoutputaudio;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import audio.route.AppSettings;

public class Microphone_Setting_Screen extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;
    ImageView withoutMicroRadio,withMicroRadio;

    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example 1080 px at
     * density 3.0 gives 360 dp, which is passed for the current orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The adaptive size is set on the view before loadAd, since the request goes out with whatever
     * size the view holds.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Mode 0 checks the without-microphone radio and mutes the mic, and mode 1 checks the
        // other and unmutes. Both use the service's static audioManager, which is set only once
        // that service has been created.
        switch (view.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.withoutMicro_radio:
                AppSettings.setMicrophoneMode(0);
                withoutMicroRadio.setImageResource(R.drawable.ic_radio_button_checked);
                withMicroRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
                HeadphonesMonitorService.audioManager.setMicrophoneMute(true);
                break;
            case R.id.withMicro_radio:
                AppSettings.setMicrophoneMode(1);
                withoutMicroRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
                withMicroRadio.setImageResource(R.drawable.ic_radio_button_checked);
                HeadphonesMonitorService.audioManager.setMicrophoneMute(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microphone_setting_screen);
        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is created in code and added to the container before loadAd is called on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(adView);
        loadAd();
        // Must come before getMicrophoneMode below reads the saved mode.
        new AppSettings(Microphone_Setting_Screen.this);
        //getting the acess of buttons
        backButton = findViewById(R.id.backBtn);
        withoutMicroRadio = findViewById(R.id.withoutMicro_radio);
        withMicroRadio = findViewById(R.id.withMicro_radio);

        //setting onclick listener on buttons

        backButton.setOnClickListener(this);
        withoutMicroRadio.setOnClickListener(this);
        withMicroRadio.setOnClickListener(this);
        //checking the mode saved by user in last time
        if(AppSettings.getMicrophoneMode()==0){
            withoutMicroRadio.setImageResource(R.drawable.ic_radio_button_checked);
            withMicroRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
        }
        else {
            // Any saved mode other than 0, not just 1, shows the with-microphone radio as checked.
            withoutMicroRadio.setImageResource(R.drawable.ic_radio_button_unchecked);
            withMicroRadio.setImageResource(R.drawable.ic_radio_button_checked);
        }
    }
}
