package app.tango.internal;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * Reads the default display's rotation.
 */
final class OrientationSource {
    private final Context context;

    OrientationSource(Context context) {
        this.context = context;
    }

    OrientationData getOrientation() {
        DisplayManager displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displays == null ? null : displays.getDisplay(Display.DEFAULT_DISPLAY);
        return new OrientationData(display == null ? 0 : display.getRotation());
    }
}
