package app.tango.internal;

import com.welrorel.protection.functional.access100;

/**
 * Joins mapped values into text.
 */
final class TextJoiner {

    private TextJoiner() {
    }

    /** Sum 1: the elements of the Iterable args[2], each mapped by args[1], joined with args[0]. */
    static Object dispatch(Object[] args, int first, int second, int salt) {
        StringBuilder joined = new StringBuilder();
        for (Object element : (Iterable<?>) args[2]) {
            if (joined.length() > 0) {
                joined.append((String) args[0]);
            }
            joined.append((CharSequence) ((access100) args[1]).BuildConfig(element));
        }
        return joined.toString();
    }
}
