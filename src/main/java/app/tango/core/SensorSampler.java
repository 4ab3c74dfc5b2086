/*
 * Listens to one Android sensor and passes each reading, with its timestamp, to a SensorRecorder
 * made in the constructor. start, stop, getHolder, onSensorChanged and onAccuracyChanged each pack
 * their arguments into an Object array and call dispatch with key integers. dispatch folds the
 * keys into a selector and branches to one of several paths: registering with the default sensor
 * of the recorder's type on a Handler, unregistering, returning the recorder, turning an event
 * into a float array, or feeding an event to the recorder. Accuracy changes only update state. The
 * static flowState and flowToken change on every pass, and their parity picks between variants,
 * such as the sampling rate used at registration. start must run before readings arrive, and stop
 * ends them.
 */
package app.tango.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Registers for the sensor type reported by its {@link SensorRecorder} and forwards each event's
 * timestamp and values to it. Rotation-vector events are converted to orientation angles first.
 */
public final class SensorSampler implements SensorEventListener {
    // Control-flow state shared by all calls; its parity picks between the live and the trap paths.
    private static int flowState = 1;
    private static int flowToken;
    private final int mode;
    /**
     * This is created once per sampler from the constructor id and never replaced; every reading
     * and the sensor type lookup go through it.
     */
    private final SensorRecorder holder;

    public SensorSampler(int id) {
        mode = 1;
        holder = new SensorRecorder(id);
    }

    /**
     * SensorManager.unregisterListener(listener) detaches this sampler from every sensor it was
     * registered for.
     */
    private static Object stopImpl(Object[] args) {
        SensorSampler sampler = (SensorSampler) args[0];
        SensorManager manager = (SensorManager) args[1];
        int state = flowState;
        int masked = state & 0x2d;
        int merged = -(-(state ^ 0x2d | masked));
        // (a & b) + (a | b) equals a + b, so next is flowState + 0x2d.
        int next = (masked & merged) + (merged | masked);
        flowToken = next % 128;
        if (next % 2 != 0) {
            manager.unregisterListener(sampler);
            throw null;
        }
        manager.unregisterListener(sampler);
        return null;
    }

    /**
     * Runs the operation selected by the three keys: 1 start, 2 holder, 3 values, 4 stop,
     * 5 sensor change, anything else accuracy change.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        // The selector mixes the two keys and the seed; callers use fixed key pairs with a varying
        // seed such as an identity hash or the accuracy value.
        int selector = first * -167 + second * -167 + (~(~first | notSecond) | ~(notSecond | seed)) * 336
                + (~(second | first) | ~(first | seed)) * -168
                + (~(first | ~seed) | notSecond) * 168;
        Object result = null;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            // This is the accuracy-change path: the sensor and accuracy are read
                            // and then dropped, and only flowToken changes.
                            SensorSampler sampler = (SensorSampler) args[0];
                            Sensor sensor = (Sensor) args[1];
                            ((Number) args[2]).intValue();
                            int state = flowState;
                            int masked = state & 0x69;
                            int flipped = (state | 0x69) & ~masked;
                            int carry = masked << 1;
                            flowToken = ((flipped & carry) + (flipped | carry)) % 128;
                        } else {
                            // This is the sensor-change path. It builds [recorder, timestamp,
                            // values] and hands that array to SensorRecorder.dispatch.
                            Object[] recordArgs = new Object[3];
                            SensorSampler sampler = (SensorSampler) args[0];
                            Object[] eventArgs = new Object[1];
                            SensorEvent event = (SensorEvent) args[1];
                            int token = flowToken;
                            flowState = (((token ^ 0x1f | token & 0x1f) << 1)
                                    - ~-(~token & 0x1f | token & ~0x1f) - 1) % 128;
                            SensorRecorder recorder = sampler.holder;
                            // SensorEvent.timestamp is in nanoseconds; it is boxed as a Long in
                            // recordArgs[1].
                            long timestamp = event.timestamp;
                            eventArgs[0] = event;
                            recordArgs[0] = recorder;
                            // This re-enters dispatch with the key pair that orientationOrValues
                            // uses, so the values come from readValuesImpl: orientation angles or
                            // a copy of the raw values.
                            float[] values = (float[]) dispatch(eventArgs, -510674261, 510674264,
                                    (int) System.currentTimeMillis());
                            recordArgs[1] = timestamp;
                            recordArgs[2] = values;
                            SensorRecorder.dispatch(recordArgs, -140273058, 140273058,
                                    System.identityHashCode(recorder));
                            int state = flowState;
                            int masked = state & 0x35;
                            flowToken = (((state | 0x35) & ~masked) + (masked << 1)) % 128;
                        }
                    } else {
                        result = stopImpl(args);
                    }
                } else {
                    result = readValuesImpl(args);
                }
            } else {
                result = holderImpl(args);
            }
        } else {
            SensorSampler sampler = (SensorSampler) args[0];
            SensorManager manager = (SensorManager) args[1];
            Handler handler = (Handler) args[2];
            int state = flowState;
            // The bit arithmetic reduces to flowState + 0x7b; an odd sum registers with delay 0
            // (SENSOR_DELAY_FASTEST) and an even one with delay 1 (SENSOR_DELAY_GAME). For
            // example, the initial flowState of 1 gives 124, which is even, so delay 1 is used.
            int next = ((state ^ 0x7b | state & 0x7b) << 1) - ~-(~state & 0x7b | state & ~0x7b) - 1;
            flowToken = next % 128;
            if (next % 2 != 0) {
                Object[] typeArgs = new Object[1];
                // Arguments are evaluated left to right, so the assignment inside the seed
                // expression fills typeArgs[0] with the recorder before SensorRecorder.dispatch
                // reads it. The Integer it returns is the sensor type passed to getDefaultSensor.
                manager.registerListener(sampler,
                        manager.getDefaultSensor(((Integer) SensorRecorder.dispatch(typeArgs, -1624428504,
                        1624428505, System.identityHashCode(typeArgs[0] = sampler.holder))).intValue()), 0, handler);
                Object[] startedArgs = new Object[1];
                // After registering, a second SensorRecorder.dispatch call is made with the
                // recorder as its only argument.
                SensorRecorder.dispatch(startedArgs, 1229104556, -1229104550,
                        System.identityHashCode(startedArgs[0] = sampler.holder));
            } else {
                Object[] typeArgs = new Object[1];
                manager.registerListener(sampler,
                        manager.getDefaultSensor(((Integer) SensorRecorder.dispatch(typeArgs, -1624428504,
                        1624428505, System.identityHashCode(typeArgs[0] = sampler.holder))).intValue()), 1, handler);
                Object[] startedArgs = new Object[1];
                SensorRecorder.dispatch(startedArgs, 1229104556, -1229104550,
                        System.identityHashCode(startedArgs[0] = sampler.holder));
            }
            int stateAfter = flowState;
            flowToken = ((stateAfter ^ 0x47) + ((stateAfter & 0x47) << 1)) % 128;
        }
        return result;
    }

    private static Object readValuesImpl(Object[] args) {
        SensorEvent event = (SensorEvent) args[0];
        int state = flowState;
        flowToken = ((state ^ 0x4f) + ((state & 0x4f) << 1)) % 128;
        // 11 is Sensor.TYPE_ROTATION_VECTOR: report orientation angles instead of raw values
        if (event.sensor.getType() == 11) {
            int token = flowToken;
            int next = (token & ~0x23 | ~token & 0x23) - ~-(-((token & 0x23) << 1)) - 1;
            flowState = next % 128;
            float[] orientation;
            if (next % 2 == 0) {
                float[] rotation = new float[46];
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                orientation = new float[2];
                SensorManager.getOrientation(rotation, orientation);
            } else {
                // A 3×3 rotation matrix is built from the rotation vector, and getOrientation
                // writes azimuth, pitch and roll, in radians, into the three-element array.
                float[] rotation = new float[9];
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
            }
            int tokenAfter = flowToken;
            int masked = tokenAfter & 0x2f;
            int flipped = (tokenAfter | 0x2f) & ~masked;
            int carry = -(-(masked << 1));
            flowState = (((flipped | carry) << 1) - (flipped ^ carry)) % 128;
            return orientation;
        }
        // Raw values are cloned so that later writes to the event's own array cannot change what
        // the recorder receives.
        float[] values = (float[]) event.values.clone();
        int stateAfter = flowState;
        int doubled = (stateAfter ^ 0xd | stateAfter & 0xd) << 1;
        int negated = -(~stateAfter & 0xd | stateAfter & ~0xd);
        int next = (doubled & negated) + (negated | doubled);
        flowToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return values;
    }

    private static Object holderImpl(Object[] args) {
        SensorSampler sampler = (SensorSampler) args[0];
        int state = flowState;
        int token = (((state | 0x4b) << 1) - (state ^ 0x4b)) % 128;
        flowToken = token;
        SensorRecorder recorder = sampler.holder;
        int flipped = token & ~0x1d | ~token & 0x1d;
        int carry = (token & 0x1d) << 1;
        int next = (flipped & carry) + (flipped | carry);
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return recorder;
    }

    /**
     * This returns the same SensorRecorder on every call, the one created in the constructor.
     */
    public final SensorRecorder getHolder() {
        return (SensorRecorder) dispatch(new Object[]{this}, -317617822, 317617824,
                System.identityHashCode(this));
    }

    private static float[] orientationOrValues(SensorEvent event) {
        return (float[]) dispatch(new Object[]{event}, -510674261, 510674264, (int) System.currentTimeMillis());
    }

    /**
     * Call this before expecting readings; because a Handler is passed, callbacks are delivered on
     * that Handler's thread.
     */
    public final void start(SensorManager manager, Handler handler) {
        dispatch(new Object[]{this, manager, handler}, 1949658350, -1949658349, System.identityHashCode(this));
    }

    public final void stop(SensorManager manager) {
        dispatch(new Object[]{this, manager}, -1821164999, 1821165003, System.identityHashCode(this));
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // This runs on the Handler given to start and forwards the reading to the recorder through
        // dispatch.
        dispatch(new Object[]{this, event}, 1320960739, -1320960734, System.identityHashCode(this));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The accuracy is passed both as args[2] and as the seed.
        dispatch(new Object[]{this, sensor, Integer.valueOf(accuracy)}, -1324608264, 1324608264, accuracy);
    }
}
