package app.tango.o;

/**
 * The certificate reporter's string decoder cursor.
 */
final class LoopIndex {
    int value;
}
