package app.tango.protection;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.net.URL;
import java.util.Map;

/**
 * The token fetcher's requests: {@link app.tango.internal.HttpRequest}s made here.
 */
public final class HttpRequest extends app.tango.internal.HttpRequest {

    private HttpRequest(Method method, URL url, Map<String, String> headers, isSubclassErrorHandlingOn<String> body) {
        super(method, url, headers, body);
    }

    /** Sum 1: a POST of the body args[2] to args[0] with the headers args[1]; any other sum: a GET. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        URL url = (URL) args[0];
        Map<String, String> headers = (Map<String, String>) args[1];
        return first + second == 1
                ? new HttpRequest(Method.POST, url, headers, isSubclassErrorHandlingOn.protection((String) args[2]))
                : new HttpRequest(Method.GET, url, headers, isSubclassErrorHandlingOn.<String>Protection());
    }
}
