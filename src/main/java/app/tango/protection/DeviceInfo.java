package app.tango.protection;

import java.util.Map;

/**
 * What the device says of itself: its build's properties, by name.
 */
final class DeviceInfo {
    final Map<String, String> properties;

    DeviceInfo(Map<String, String> properties) {
        this.properties = properties;
    }
}
