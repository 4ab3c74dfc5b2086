package app.tango.internal;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.concurrent.Future;

/**
 * Collects device readings in the background.
 */
public interface DataCollector {
    void start();

    /** The readings once collected, or the pending collection; none before start(). */
    isSubclassErrorHandlingOn<Future<SensorSnapshot>> result();
}
