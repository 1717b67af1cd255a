/*
 * Keeps the MyApplication given to its constructor in a final field, set once and never replaced.
 */
package com.quarotra.disableoutputaudio;

/**
 * App-open ads belong to the ad service, which is not rebuilt here: this plain class only keeps
 * the application that MyApplication hands it.
 */
public class AppOpenManager {
    private final MyApplication myApplication;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
    }
}
