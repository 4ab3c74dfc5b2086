package app.tango.internal;

import app.tango.core.SensorSampler;

/**
 * The sensor collector's handle on a {@link SensorSampler} of one sensor type.
 */
final class SensorReader {
    final SensorSampler sampler;

    SensorReader(int sensorType) {
        sampler = new SensorSampler(sensorType);
    }

    /** As {@link SensorSampler#dispatch}, for the sampler of the reader args[0]. */
    static Object call(Object[] args, int first, int second, int salt) {
        Object[] forwarded = args.clone();
        forwarded[0] = ((SensorReader) args[0]).sampler;
        return SensorSampler.dispatch(forwarded, first, second, salt);
    }
}
