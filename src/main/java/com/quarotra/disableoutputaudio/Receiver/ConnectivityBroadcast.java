/*
 * Ignores the intent's action and extras and passes only the context on, so every broadcast it
 * receives triggers the same service sync.
 */
package com.quarotra.disableoutputaudio.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.route.MonitorServiceController;

/**
 * Registered by Home_Screen: each broadcast brings the monitor service in line with the auto-start
 * setting.
 */
public class ConnectivityBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MonitorServiceController.syncMonitorService(context);
    }
}
