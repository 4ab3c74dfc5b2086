package app.tango.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.Outcome;

/**
 * Reads the app's debug state.
 */
public final class DebugInfoReader {

    private DebugInfoReader() {
    }

    public static Outcome<DebugInfo, Exception> read(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null) {
            return Outcome.failure(new IllegalStateException("No application info"));
        }
        return Outcome.success(new DebugInfo(info.packageName, (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
    }
}
