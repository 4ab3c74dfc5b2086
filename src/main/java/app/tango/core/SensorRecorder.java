package app.tango.core;

/**
 * Keeps what a {@link SensorSampler} hears from one sensor type: whether it started, and the last
 * event's timestamp and values.
 */
public final class SensorRecorder {
    private final int sensorType;
    private boolean started;
    private long timestamp;
    private float[] values;

    public SensorRecorder(int sensorType) {
        this.sensorType = sensorType;
    }

    /**
     * Sum 0: record the event time args[1] and values args[2]; sum 1: the sensor type; any other
     * sum: note that sampling started. args[0] is the recorder.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        SensorRecorder recorder = (SensorRecorder) args[0];
        synchronized (recorder) {
            switch (first + second) {
                case 0:
                    recorder.timestamp = (Long) args[1];
                    recorder.values = (float[]) args[2];
                    return null;
                case 1:
                    return recorder.sensorType;
                default:
                    recorder.started = true;
                    return null;
            }
        }
    }
}
