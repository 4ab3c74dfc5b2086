package app.tango.support;

/**
 * The Protection API's name for a request of the HTTP executor, {@link app.tango.internal.HttpRequest}.
 */
public interface NetworkRequest {
}
