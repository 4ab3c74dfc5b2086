package app.tango.internal;

/**
 * Takes the session data that a {@link ModelReceiver} receives.
 */
interface ModelTarget {
    void accept(com.welrorel.protection.model.addErrorHandler model);
}
