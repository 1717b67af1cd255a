/*
 * Application subclass that, once per process at start, asks the Google Mobile Ads SDK to
 * initialize and creates an AppOpenManager with this application.
 */
package com.quarotra.disableoutputaudio;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private AppOpenManager appOpenManager;



    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {


            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Created right after initialization is requested, without waiting for it to finish, and
        // held for the life of the process.
        appOpenManager = new AppOpenManager(this);

    }


}
