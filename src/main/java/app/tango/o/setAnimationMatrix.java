package app.tango.o;

import com.welrorel.protection.functional.access100;

/**
 * Turns a values record into its JSON array.
 */
final class setAnimationMatrix {
    static final access100<com.welrorel.protection.model.values, onPageStarted> getToken = setRight::fromValues;

    private setAnimationMatrix() {
    }
}
