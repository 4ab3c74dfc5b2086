package app.tango.internal;

/**
 * The location the collector reports. It asks for no location permission, so it has none to give.
 */
final class LocationSource {

    LocationData getLocation() {
        return new LocationData(null);
    }
}
