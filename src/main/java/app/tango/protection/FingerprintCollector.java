package app.tango.protection;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device fingerprint when the client traces; the Protection API's DebugReporter is one.
 */
public class FingerprintCollector {

    protected FingerprintCollector() {
    }

    /** Sum 2: the device's build properties. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("manufacturer", Build.MANUFACTURER);
        properties.put("model", Build.MODEL);
        properties.put("device", Build.DEVICE);
        properties.put("fingerprint", Build.FINGERPRINT);
        properties.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return new DeviceInfo(properties);
    }
}
