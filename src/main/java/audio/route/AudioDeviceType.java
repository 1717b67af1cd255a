package audio.route;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant pairs a device value with a label. Output values are single bits; input values are
 * a bit added to 0x80000000.
 */
public enum AudioDeviceType {
    DEVICE_OUT_SPEAKER(2, "speaker"), // speaker
    DEVICE_OUT_EARPIECE(1, "earpiece"), // earpiece
    DEVICE_OUT_WIRED_HEADPHONE(8, "headphone"), // headphone
    DEVICE_OUT_WIRED_HEADSET(4, "headset"), // headset
    DEVICE_OUT_BLUETOOTH_SCO(16, "bt_sco"), // Bluetooth SCO
    DEVICE_OUT_BLUETOOTH_SCO_HEADSET(32, "bt_sco_hs"), // Bluetooth SCO headset
    DEVICE_OUT_BLUETOOTH_SCO_CARKIT(64, "bt_sco_carkit"), // Bluetooth SCO car kit
    DEVICE_OUT_BLUETOOTH_A2DP(128, "bt_a2dp"), // Bluetooth A2DP
    DEVICE_OUT_BLUETOOTH_A2DP_HEADPHONES(256, "bt_a2dp_hp"), // Bluetooth A2DP headphones
    DEVICE_OUT_BLUETOOTH_A2DP_SPEAKER(512, "bt_a2dp_spk"), // Bluetooth A2DP speaker
    DEVICE_OUT_AUX_DIGITAL(1024, "aux_digital"), // Audio out for aux digital adapter
    /**
     * HDMI shares value 1024 with AUX_DIGITAL. It is listed after it in outputDevices, so
     * devicesByValue returns HDMI for 1024.
     */
    DEVICE_OUT_HDMI(1024, "hdmi"), // Audio out for HDMI
    DEVICE_OUT_ANLG_DOCK_HEADSET(2048, "analog_dock"), // Analog audio out for dock
    DEVICE_OUT_USB_ACCESSORY(8192, "usb_accessory"), // Audio out for USB accessory
    DEVICE_OUT_USB_DEVICE(16384, "usb_device"), // Audio out for USB device
    DEVICE_OUT_REMOTE_SUBMIX(32768, "remote_submix"), // Audio out for remote submix
    DEVICE_OUT_TELEPHONY_TX(65536, "telephony_tx"), // Audio out for telephony (voice uplink)
    DEVICE_OUT_LINE(131072, "line"), // Audio out for line
    DEVICE_OUT_HDMI_ARC(262144, "hmdi_arc"), // Audio out for HDMI return channel
    DEVICE_OUT_SPDIF(524288, "spdif"), // Audio out for spdif
    DEVICE_OUT_FM(1048576, "fm_transmitter"), // Audio out for FM transmitter
    DEVICE_OUT_AUX_LINE(2097152, "aux_line"), // Audio out for aux line
    DEVICE_OUT_SPEAKER_SAFE(4194304, "speaker_safe"),
    DEVICE_OUT_IP(8388608, "ip"), // Audio out to a remote device over IP
    DEVICE_OUT_BUS(16777216, "bus"), // Audio out to an audio bus
    DEVICE_OUT_PROXY(33554432, "proxy"), // Audio out to a proxy device
    DEVICE_OUT_USB_HEADSET(67108864, "usb_headset"), // Audio out for USB Headset

    /**
     * 0x80000000 is the int Integer.MIN_VALUE, so input values are negative. For example,
     * 0x80000000 + 1 is -2147483647. They can never collide with the positive output values in
     * devicesByValue.
     */
    DEVICE_IN_COMMUNICATION(0x80000000 + 1, "communication"), // communication audio source
    DEVICE_IN_AMBIENT(0x80000000 + 2, "ambient"), // ambient audio source
    DEVICE_IN_BUILTIN_MIC(0x80000000 + 4, "mic"), // device representing on-device microphone
    DEVICE_IN_BLUETOOTH_SCO_HEADSET(0x80000000 + 8, "bt_sco_hs"), // Bluetooth SCO device
    DEVICE_IN_WIRED_HEADSET(0x80000000 + 16, "headset"), // wired headset
    DEVICE_IN_AUX_DIGITAL(0x80000000 + 32, "aux_digital"), // auxiliary digital I/F
    /**
     * Same value and label as DEVICE_IN_AUX_DIGITAL. Being later in inputDevices, this constant
     * wins in devicesByValue.
     */
    DEVICE_IN_HDMI(0x80000000 + 32, "aux_digital"), // auxiliary digital I/F
    DEVICE_IN_VOICE_CALL(0x80000000 + 64, "telephony_rx"), // Audio in from a voice call
    /**
     * Same value as DEVICE_IN_VOICE_CALL. Lookup by value yields this constant, the later one.
     */
    DEVICE_IN_TELEPHONY_RX(0x80000000 + 64, "telephony_rx"), // Audio source for a downlink call
    DEVICE_IN_BACK_MIC(0x80000000 + 128, "back_mic"), // back mic
    DEVICE_IN_REMOTE_SUBMIX(0x80000000 + 256, "remote_submix"), // remote submix
    DEVICE_IN_ANLG_DOCK_HEADSET(0x80000000 + 512, "analog_dock"), // Analog audio input from dock
    DEVICE_IN_DGTL_DOCK_HEADSET(0x80000000 + 1024, "digital_dock"), // Digital audio input from dock
    DEVICE_IN_USB_ACCESSORY(0x80000000 + 2048, "usb_accessory"), // USB accessory
    DEVICE_IN_USB_DEVICE(0x80000000 + 4096, "usb_device"), // USB device
    DEVICE_IN_FM_TUNER(0x80000000 + 8192, "fm_tuner"), //FM tuner
    DEVICE_IN_TV_TUNER(0x80000000 + 16384, "tv_tuner"), // TV tuner
    DEVICE_IN_LINE(0x80000000 + 32768, "line"), // Analog audio in for line in
    DEVICE_IN_SPDIF(0x80000000 + 65536, "spdif"), // Audio in for spdif
    DEVICE_IN_BLUETOOTH_A2DP(0x80000000 + 131072, "bt_a2dp"), // Bluetooth A2DP
    DEVICE_IN_LOOPBACK(0x80000000 + 262144, "loopback"), // Audio in for loopback
    DEVICE_IN_IP(0x80000000 + 524288, "ip"), // Audio in from a remote device over IP
    DEVICE_IN_BUS(0x80000000 + 1048576, "bus"), // Audio in from an audio bus
    DEVICE_IN_PROXY(0x80000000 + 16777216, "proxy"), // Audio in from a proxy device
    DEVICE_IN_USB_HEADSET(0x80000000 + 33554432, "usb_headset"), // Audio in for USB Headset

    /**
     * 0x80000000 + 0x40000000 is -1073741824.
     */
    DEVICE_IN_DEFAULT(0x80000000 + 0x40000000, "DEVICE_IN_DEFAULT");

    /**
     * Keyed by deviceValue. When two constants share a value, the one put last stays.
     */
    private static Map<Integer, AudioDeviceType> devicesByValue = new HashMap<Integer, AudioDeviceType>();
    private static Map<Integer, AudioDeviceType> bluetoothDevicesByValue = new HashMap<Integer, AudioDeviceType>();
    public static AudioDeviceType[] outputDevices = {
            DEVICE_OUT_SPEAKER,
            DEVICE_OUT_EARPIECE,
            DEVICE_OUT_WIRED_HEADPHONE,
            DEVICE_OUT_WIRED_HEADSET,
            DEVICE_OUT_BLUETOOTH_SCO,
            DEVICE_OUT_BLUETOOTH_SCO_HEADSET,
            DEVICE_OUT_BLUETOOTH_SCO_CARKIT,
            DEVICE_OUT_BLUETOOTH_A2DP,
            DEVICE_OUT_BLUETOOTH_A2DP_HEADPHONES,
            DEVICE_OUT_BLUETOOTH_A2DP_SPEAKER,
            DEVICE_OUT_AUX_DIGITAL,
            DEVICE_OUT_HDMI,
            DEVICE_OUT_ANLG_DOCK_HEADSET,
            DEVICE_OUT_USB_ACCESSORY,
            DEVICE_OUT_USB_DEVICE,
            DEVICE_OUT_REMOTE_SUBMIX,
            DEVICE_OUT_TELEPHONY_TX,
            DEVICE_OUT_LINE,
            DEVICE_OUT_HDMI_ARC,
            DEVICE_OUT_SPDIF,
            DEVICE_OUT_FM,
            DEVICE_OUT_AUX_LINE,
            DEVICE_OUT_SPEAKER_SAFE,
            DEVICE_OUT_IP,
            DEVICE_OUT_BUS,
            DEVICE_OUT_PROXY,
            DEVICE_OUT_USB_HEADSET
    };

    public static AudioDeviceType[] inputDevices = {
            DEVICE_IN_COMMUNICATION,
            DEVICE_IN_AMBIENT,
            DEVICE_IN_BUILTIN_MIC,
            DEVICE_IN_BLUETOOTH_SCO_HEADSET,
            DEVICE_IN_WIRED_HEADSET,
            DEVICE_IN_AUX_DIGITAL,
            DEVICE_IN_HDMI,
            DEVICE_IN_VOICE_CALL,
            DEVICE_IN_TELEPHONY_RX,
            DEVICE_IN_BACK_MIC,
            DEVICE_IN_REMOTE_SUBMIX,
            DEVICE_IN_ANLG_DOCK_HEADSET,
            DEVICE_IN_DGTL_DOCK_HEADSET,
            DEVICE_IN_USB_ACCESSORY,
            DEVICE_IN_USB_DEVICE,
            DEVICE_IN_FM_TUNER,
            DEVICE_IN_TV_TUNER,
            DEVICE_IN_LINE,
            DEVICE_IN_SPDIF,
            DEVICE_IN_BLUETOOTH_A2DP,
            DEVICE_IN_LOOPBACK,
            DEVICE_IN_IP,
            DEVICE_IN_BUS,
            DEVICE_IN_PROXY,
            DEVICE_IN_USB_HEADSET,
            DEVICE_IN_DEFAULT
    };

    /**
     * Mixes output and input entries. This is safe for the map because their values differ in
     * sign.
     */
    public static AudioDeviceType[] bluetoothDevices = {
            DEVICE_OUT_BLUETOOTH_SCO,
            DEVICE_OUT_BLUETOOTH_SCO_HEADSET,
            DEVICE_OUT_BLUETOOTH_SCO_CARKIT,
            DEVICE_OUT_BLUETOOTH_A2DP,
            DEVICE_OUT_BLUETOOTH_A2DP_HEADPHONES,
            DEVICE_OUT_BLUETOOTH_A2DP_SPEAKER,
            DEVICE_IN_BLUETOOTH_SCO_HEADSET,
            DEVICE_IN_BLUETOOTH_A2DP,
    };

    static {
        // This block runs after the arrays and maps above are initialised, because static
        // initialisers execute in source order. Moving it above them would iterate null arrays.
        for (AudioDeviceType d : outputDevices) {
            devicesByValue.put(d.deviceValue, d);
        }
        for (AudioDeviceType d : inputDevices) {
            devicesByValue.put(d.deviceValue, d);
        }
        for (AudioDeviceType d : bluetoothDevices) {
            bluetoothDevicesByValue.put(d.deviceValue, d);
        }
    }

    /**
     * This value is passed as the device argument to AudioSystem.setDeviceConnectionState.
     */
    public int deviceValue;
    /**
     * Passed as the device name, only on API 23 to 27.
     */
    public String deviceLabel;

    AudioDeviceType(int deviceValue, String deviceLabel) {
        this.deviceValue = deviceValue;
        this.deviceLabel = deviceLabel;
    }
}
