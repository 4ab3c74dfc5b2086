package app.tango.internal;

import com.welrorel.protection.functional.access100;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Wraps a snapshot already taken as a finished future.
 */
final class ToFuture {
    static final access100<SensorSnapshot, Future<SensorSnapshot>> WRAPPER = CompletableFuture::completedFuture;

    private ToFuture() {
    }
}
