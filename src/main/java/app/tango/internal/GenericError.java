/*
 * Unchecked error type that only passes its message to BaseError.
 */
package app.tango.internal;

public final class GenericError extends BaseError {

    public GenericError(final String message) {
        super(message);
    }
}
