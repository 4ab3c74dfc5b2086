package app.tango.internal;

import android.os.HandlerThread;

import java.util.concurrent.Callable;

/**
 * Ends a collection: stops the samplers on their thread and takes the snapshot.
 */
final class SnapshotTask implements Callable<SensorSnapshot> {
    private final SensorCollector collector;
    private final HandlerThread sensorThread;

    SnapshotTask(SensorCollector collector, HandlerThread sensorThread) {
        this.collector = collector;
        this.sensorThread = sensorThread;
    }

    @Override
    public SensorSnapshot call() {
        return SensorCollector.takeSnapshot(collector, sensorThread);
    }
}
