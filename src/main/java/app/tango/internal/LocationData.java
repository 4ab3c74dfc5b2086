package app.tango.internal;

/**
 * A location reading, or none when the device gave none.
 */
final class LocationData {
    final android.location.Location location;

    LocationData(android.location.Location location) {
        this.location = location;
    }
}
