package app.tango.o;

/**
 * The hex encoder's string decoder cursor: position, rotation and the character in hand.
 */
final class setScrollBarDefaultDelayBeforeFade {
    int ErrorHandler;
    int BuildConfig;
    char getToken;
}
