/*
 * Turns every forced audio route on, then registers a fake USB device and broadcasts the attach
 * action so the app's receiver runs. A device of class 22 must clear all three routes, switch to
 * communication mode and reset Home_Screen's icons. Class 8 must leave everything as it was. A
 * third test calls ConnectivityBroadcast directly and expects the monitor service to start.
 */
package com.quarotra.disableoutputaudio;

import static com.quarotra.disableoutputaudio.Views.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;

import com.quarotra.disableoutputaudio.Receiver.ConnectivityBroadcast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The USB-attached receiver and the connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private Application app;
    private AudioManager audioManager;

    @Before
    public void forceEveryRoute() {
        app = RuntimeEnvironment.getApplication();
        // Home_Screen's route icons are static views that the receiver redraws; the USB test reads
        // them back afterwards, so they must exist first.
        Views.giveHomeScreenIcons(app);
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // With every route on at the start, one test can see each route cleared and the other can
        // see them kept.
        audioManager.setSpeakerphoneOn(true);
        audioManager.setWiredHeadsetOn(true);
        audioManager.setBluetoothScoOn(true);
    }

    @After
    public void closeHome() {
        // Nulls the static icons so views built on this test's application do not carry into the
        // next test.
        Views.dropHomeScreenIcons();
    }

    private void attachUsbDevice(int deviceClass) {
        // UsbDevice has no public constructor, so Robolectric builds one and the private name and
        // class fields are set by reflection.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mClass", deviceClass);
        // Marks the device as attached in the shadow UsbManager, so code that lists devices finds
        // it.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        // The intent carries no device extra, so the receiver can learn of the device only through
        // UsbManager; idling the main looper delivers the broadcast.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void attachedUsbAudioDeviceClearsForcedRoutesForCommunicationMode() {
        attachUsbDevice(22);

        assertFalse(audioManager.isSpeakerphoneOn());
        assertFalse(audioManager.isWiredHeadsetOn());
        assertFalse(audioManager.isBluetoothScoOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        assertEquals(R.drawable.speaker_unpresed, imageOf(Home_Screen.speakerIcon));
        assertEquals(R.drawable.headphone_unpresed, imageOf(Home_Screen.headphoneIcon));
        assertEquals(R.drawable.bluetooth_unpresed, imageOf(Home_Screen.bluetoothIcon));
    }

    @Test
    public void otherUsbDevicesLeaveRoutingAlone() {
        attachUsbDevice(8);

        assertTrue(audioManager.isSpeakerphoneOn());
        // MODE_NORMAL is the mode the AudioManager starts in, so this shows the mode was not
        // touched.
        assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
    }

    @Test
    public void connectivityBroadcastStartsTheMonitorService() {
        new ConnectivityBroadcast().onReceive(app, new Intent());

        // With fresh preferences, the sync is expected to start HeadphonesMonitorService; only the
        // first started service is checked.
        assertEquals(HeadphonesMonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
