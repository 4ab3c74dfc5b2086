package app.tango.support;

/**
 * The app's debug state: its package and whether it is debuggable.
 */
public final class DebugInfo {
    public final String packageName;
    public final boolean debuggable;

    DebugInfo(String packageName, boolean debuggable) {
        this.packageName = packageName;
        this.debuggable = debuggable;
    }
}
