package app.tango.internal;

import java.util.List;

/**
 * The readings, location and orientation that one collection gathered.
 */
public final class SensorSnapshot {
    final List<SensorReading> readings;
    final LocationData location;
    final OrientationData orientation;

    SensorSnapshot(List<SensorReading> readings, LocationData location, OrientationData orientation) {
        this.readings = readings;
        this.location = location;
        this.orientation = orientation;
    }
}
