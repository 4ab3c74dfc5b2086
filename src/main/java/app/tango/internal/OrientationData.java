package app.tango.internal;

/**
 * The screen's rotation, as Surface.ROTATION_*.
 */
final class OrientationData {
    final int rotation;

    OrientationData(int rotation) {
        this.rotation = rotation;
    }
}
