package app.tango.runtime;

/**
 * {@link Dispatcher} under Optional's name.
 */
public final class ValueDispatcher extends Dispatcher {
}
