/*
 * Calls MonitorServiceController.syncMonitorService only when the broadcast's action equals a
 * stored string; any other action is ignored.
 */
package com.quarotra.disableoutputaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.route.MonitorServiceController;

import app.text.StringTable;

public class startappwhenbootsup extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (StringTable.decryptString(-16767453973452L).equals(intent.getAction())) {
            MonitorServiceController.syncMonitorService(context);
        }

    }
}
