package app.tango.support;

/**
 * The Protection API's name for a response of the HTTP executor, {@link app.tango.protection.HttpResponse}.
 */
public interface NetworkResponse {
}
