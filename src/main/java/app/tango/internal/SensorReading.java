package app.tango.internal;

import app.tango.core.SensorRecorder;

/**
 * What one sensor recorded while the collector ran.
 */
final class SensorReading {
    final SensorRecorder recorder;

    SensorReading(SensorRecorder recorder) {
        this.recorder = recorder;
    }
}
