package app.tango.internal;

import java.util.function.Function;

/**
 * Maps a sensor reader to its reading.
 */
final class ToReading {
    static final Function<SensorReader, SensorReading> MAPPER = reader -> new SensorReading(reader.sampler.getHolder());

    private ToReading() {
    }
}
