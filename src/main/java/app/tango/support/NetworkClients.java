package app.tango.support;

import app.tango.internal.HttpRequest;
import app.tango.internal.HttpRequestExecutor;

import com.welrorel.protection.functional.ThrowingFunction;

import java.io.IOException;

/**
 * The HTTP client that the Protection API sends with: {@link HttpRequestExecutor}, over
 * HttpURLConnection.
 */
public final class NetworkClients {

    private NetworkClients() {
    }

    public static ThrowingFunction<NetworkRequest, NetworkResponse, IOException> create() {
        return request -> (NetworkResponse) HttpRequestExecutor.getDefault().protection((HttpRequest) request);
    }
}
