/*
 * Handles USB attach broadcasts by scanning every connected USB device. For any device whose class
 * is 22, it resets the speaker, headphone and Bluetooth icons on Home_Screen to their unpressed
 * images. It then turns off wired-headset, speakerphone and Bluetooth SCO routing and switches the
 * audio mode to MODE_IN_COMMUNICATION.
 */
package com.quarotra.disableoutputaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;

import java.util.HashMap;

public class MyReciever extends BroadcastReceiver {
    public AudioManager audioManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // Reads the full list of attached devices rather than only the one carried in the
            // intent, so attaching any device also resets audio if a class-22 device is already
            // connected.
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (!deviceList.isEmpty()) {
                for (String key : deviceList.keySet()) {
                    UsbDevice device = deviceList.get(key);
                    if (device.getDeviceClass() == 22) {
                        Home_Screen.speakerIcon.setImageResource(R.drawable.speaker_unpresed);
                        Home_Screen.headphoneIcon.setImageResource(R.drawable.headphone_unpresed);
                        Home_Screen.bluetoothIcon.setImageResource(R.drawable.bluetooth_unpresed);
                        audioManager.setWiredHeadsetOn(false);
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setBluetoothScoOn(false);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                }
            }
        }
    }
}
