/*
 * Sends an HttpRequest over an HttpURLConnection and turns the reply into an HttpResponse. The
 * shared DEFAULT instance wraps a connection opener: protection casts its argument and calls send,
 * which opens a connection for the request URL and passes it to execute. execute sets timeouts,
 * turns off redirects, copies the method, headers and optional body, reads the body text, and
 * collects status, success flag, headers and TLS details into the response. Failures are turned
 * into IOExceptions whose message text comes from decodeString. Many methods also update the
 * static counters branchSeed and branchState, which every caller and thread shares.
 */
package app.tango.internal;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.lambdaprotection4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public final class HttpRequestExecutor implements lambdaprotection4 {

    /**
     * Holds the step bytes that decodeName adds up; initNameBytes sets it to an empty array, and a
     * lengthSeed of 0 never reads it.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Combined with a fixed constant when decodeString prepares its buffer, and passed as is to
     * the per-character reflective decoder.
     */
    private static long decodeKey;
    private static int cursorB;
    private static int cursorA;
    // Counters driving the parity checks spread through this class
    static int branchSeed;
    /**
     * Each update takes a sum modulo 128, so both counters stay in 0..127; they are plain
     * unsynchronized statics.
     */
    static int branchState;
    /**
     * Built once in the static initializer and handed out by getDefault.
     */
    private static final lambdaprotection4<HttpRequest, HttpResponse, IOException> DEFAULT;
    private static final int CONNECT_TIMEOUT_MS;
    private static final int READ_TIMEOUT_MS;
    /**
     * Turns a URL into an open, not yet connected HttpURLConnection; its IOException passes
     * straight out of send.
     */
    private final lambdaprotection4<URL, HttpURLConnection, IOException> connectionOpener;

    static void initDecodeKey() {
        decodeKey = 1148835452725141326L;
    }

    static {
        // Fills nameBytes and decodeKey before any string is decoded, because later initialization
        // and every error path depend on them.
        initNameBytes();
        cursorB = 0;
        cursorA = 1;
        branchSeed = 0;
        branchState = 1;
        initDecodeKey();
        DEFAULT = new HttpRequestExecutor(DefaultConnectionOpener.INSTANCE);
        // Both timeouts are 75 seconds, which is 75000 ms and fits easily in an int.
        CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
        READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
        int counter = branchSeed + 65;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private HttpRequestExecutor(lambdaprotection4<URL, HttpURLConnection, IOException> connectionOpener) {
        this.connectionOpener = connectionOpener;
    }

    @Override
    public final Object protection(Object obj) throws IOException {
        branchSeed = (branchState + 61) % 128;
        HttpResponse response = send((HttpRequest) obj);
        int counter = branchSeed + 63;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return response;
    }

    private HttpResponse send(HttpRequest request) throws IOException {
        branchSeed = (branchState + 113) % 128;
        HttpResponse response = execute(this.connectionOpener.protection(request.url), request);
        branchState = (branchSeed + 35) % 128;
        return response;
    }

    /**
     * Takes ownership of the connection: it is disconnected on every path, whether the call
     * returns or throws.
     */
    private static HttpResponse execute(HttpURLConnection httpURLConnection, HttpRequest request) {
        try {
            int counter = branchSeed + 53;
            branchState = counter % 128;
            httpURLConnection.setReadTimeout(READ_TIMEOUT_MS);
            httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            // Redirects are not followed, so a 3xx reply comes back as the response itself and is
            // marked as not successful.
            httpURLConnection.setInstanceFollowRedirects(false);
            Iterator<Map.Entry<String, String>> iterator;
            try {
                httpURLConnection.setRequestMethod(request.method.name());
                iterator = request.headers.entrySet().iterator();
            } catch (Throwable th) {
                // setRequestMethod rejects unknown method names with an exception; the connection
                // is released before it is rethrown.
                httpURLConnection.disconnect();
                throw th;
            }
            HttpResponse response;
            try {
                while (iterator.hasNext()) {
                    int headerCounter = branchSeed + 111;
                    branchState = headerCounter % 128;
                    Map.Entry<String, String> entry = iterator.next();
                    // Each header sets one request property, so a later entry with the same key
                    // replaces an earlier one instead of adding a second value.
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    if (headerCounter % 2 == 0) {
                        throw null;
                    }
                }
                isSubclassErrorHandlingOn<String> body = request.body;
                // A body is sent only when this check is true; otherwise the request carries no
                // output stream.
                if (body.ErrorHandler()) {
                    // Output must be enabled, and the fixed length set, before getOutputStream is
                    // called. The fixed length is the byte count in Encoding.CHARSET, not the
                    // character count.
                    httpURLConnection.setDoOutput(true);
                    byte[] bytes = body.getToken().getBytes(Encoding.CHARSET);
                    httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // If the write fails, the stream is still closed; any failure while
                            // closing is attached as suppressed so the write error stays primary.
                            outputStream.write(bytes);
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    th.addSuppressed(closeError);
                                }
                            }
                            throw th;
                        }
                        outputStream.close();
                    } catch (NullPointerException e) {
                        String nullPointerException = e.toString();
                        float maxVolume = AudioTrack.getMaxVolume();
                        int markerSeed = 1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
                        Object[] marker = new Object[1];
                        decodeString("", markerSeed, marker);
                        // Only a NullPointerException whose text contains the decoded marker is
                        // wrapped as an IOException; any other one is rethrown unchanged.
                        if (!nullPointerException.contains(((String) marker[0]).intern())) {
                            throw e;
                        }
                        int resolveSize = View.resolveSize(0, 0);
                        Object[] message = new Object[1];
                        decodeString("", resolveSize, message);
                        throw new IOException(((String) message[0]).intern(), e);
                    }
                }
                InputStream inputStream;
                try {
                    // HttpURLConnection throws here for error statuses, so the error stream is
                    // read instead and the reply body still reaches the caller.
                    inputStream = httpURLConnection.getInputStream();
                } catch (IOException unused) {
                    inputStream = httpURLConnection.getErrorStream();
                    // No error stream means there is no reply to read, so the call fails with an
                    // IOException.
                    if (inputStream == null) {
                        int tid = android.os.Process.myTid() >> 22;
                        Object[] message = new Object[1];
                        decodeString("", tid, message);
                        throw new IOException(((String) message[0]).intern());
                    }
                } catch (SecurityException e) {
                    int mode = View.MeasureSpec.getMode(0);
                    Object[] message = new Object[1];
                    decodeString("", mode, message);
                    throw new IOException(((String) message[0]).intern(), e);
                } catch (RuntimeException e) {
                    // A RuntimeException is converted only when its cause is an SSLException, and
                    // then the SSL cause, not the wrapper, becomes the IOException cause.
                    if (!(e.getCause() instanceof SSLException)) {
                        throw e;
                    }
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
                    Object[] message = new Object[1];
                    decodeString("", bitsPerPixel, message);
                    String text = ((String) message[0]).intern();
                    Throwable cause = e.getCause();
                    throw new IOException(text, cause);
                }
                try {
                    int responseCode = httpURLConnection.getResponseCode();
                    isSubclassErrorHandlingOn info;
                    // Cipher suite and server certificates are collected only for HTTPS; plain
                    // HTTP gets the value from isSubclassErrorHandlingOn.Protection() instead.
                    if (httpURLConnection instanceof HttpsURLConnection) {
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
                        isSubclassErrorHandlingOn cipherSuite = isSubclassErrorHandlingOn.ErrorHandler(httpsURLConnection.getCipherSuite());
                        Certificate[] serverCertificates = httpsURLConnection.getServerCertificates();
                        info = isSubclassErrorHandlingOn.protection(new CertificatePin(cipherSuite, serverCertificates));
                    } else {
                        info = isSubclassErrorHandlingOn.Protection();
                    }
                    boolean z = true;
                    // Success means a status from 200 through 299: 204 gives true, while 302 or
                    // 404 gives false.
                    if (responseCode < 200 || responseCode >= 300) {
                        z = false;
                    }
                    Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                    // The whole stream is read into one String before the response is built, so
                    // the reply is held fully in memory.
                    String content = (String) StreamReader.readText(new Object[]{inputStream}, 457051267, -457051267, (int) System.currentTimeMillis());
                    // The array order (code, success flag, headers, TLS details, body text) is the
                    // order HttpResponse.create reads its arguments.
                    response = (HttpResponse) HttpResponse.create(new Object[]{
                            responseCode,
                            Boolean.valueOf(z),
                            headerFields,
                            info,
                            content
                    }, 386624291, -386624290, responseCode);
                } finally {
                    // The stream is closed even when reading or building the response fails; the
                    // outer catch then disconnects.
                    inputStream.close();
                }
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            httpURLConnection.disconnect();
            int exitCounter = branchState + 119;
            branchSeed = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                int unused = 46 / 0;
            }
            return response;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the single shared executor; every caller gets the same instance and so the same
     * connection opener.
     */
    public static lambdaprotection4<HttpRequest, HttpResponse, IOException> getDefault() {
        int seed = branchSeed;
        lambdaprotection4<HttpRequest, HttpResponse, IOException> executor = DEFAULT;
        int counter = seed + 33;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return executor;
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0]
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            char[] chars;
            if (encoded != null) {
                cursorA = (cursorB + 27) % 128;
                chars = encoded.toCharArray();
                cursorB = (cursorA + 101) % 128;
            } else {
                chars = null;
            }
            DecodeState state = new DecodeState();
            // The prepared buffer starts with four key characters. From index 4 on, each character
            // is XORed with key character index % 4; for example index 6 uses index 2.
            char[] decoded = DecodeState.prepare(decodeKey ^ 0xec15287454680e60L, chars, seed);
            state.position = 4;
            while (state.position < decoded.length) {
                int index = state.position;
                int offset = state.offset = index - 4;
                long value = decoded[index] ^ decoded[index % 4];
                long position = offset;
                long key = decodeKey;
                try {
                    Object[] args = {value, position, key};
                    Map cache = ReflectionCache.METHODS;
                    // Both reflective methods are looked up once and stored in
                    // ReflectionCache.METHODS under fixed int keys, so later calls skip class
                    // loading and name building.
                    Object decodeChar = cache.get(-1094527690);
                    if (decodeChar == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (51337 - TextUtils.indexOf("", '0')),
                                1697 - (byte) KeyEvent.getModifierMetaStateMask(), 34 - View.resolveSize(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        decodeChar = cls.getMethod((String) name[0], long.class, long.class, long.class);
                        cache.put(-1094527690, decodeChar);
                    }
                    // The decoder receives the XORed value, the position counted from 0 after the
                    // four key characters, and decodeKey, and its char result overwrites the
                    // buffer slot.
                    decoded[index] = (Character) ((Method) decodeChar).invoke(null, args);
                    Object[] stateArgs = {state, state};
                    Object advance = cache.get(-1807982135);
                    if (advance == null) {
                        char classSeed = (char) (12731 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int classIndex = 837 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionCache.loadClass(classSeed, classIndex,
                                31 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        advance = cls.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1807982135, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Reflective invoke wraps what the target throws, so the cause is rethrown
                    // when present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four key characters are dropped; only the decoded tail forms the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short reflective member name from nameBytes; the result is stored in out[0]
    private static void decodeName(int lengthSeed, short valueSeed, int startSeed, Object[] out) {
        byte[] bytes = nameBytes;
        // The result has 1 - 2*lengthSeed bytes, and the loop ends when pos reaches -2*lengthSeed.
        // With lengthSeed 0 it writes only the starting value and returns without reading bytes.
        int index = 4 - startSeed * 2;
        int doubled = lengthSeed * 2;
        int value = 106 - valueSeed;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // When nameBytes is null, the starting value is shifted by last and reading starts one
        // byte later.
        if (bytes == null) {
            pos = 0;
            index++;
            value += last;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = bytes[index];
            pos++;
            index++;
            value += step;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 58;
    }

    private static HttpURLConnection connect(URL url) {
        return (HttpURLConnection) openConnection(new Object[]{url}, -842588535, 842588535, (int) System.currentTimeMillis());
    }

    /**
     * Only args[0] is read; the id, negatedId and timestamp arguments do not affect the result.
     */
    public static Object openConnection(Object[] args, int id, int negatedId, int timestamp) {
        try {
            URL url = (URL) args[0];
            branchSeed = (branchState + 75) % 128;
            // url.openConnection only builds the connection object; no network traffic happens
            // until execute reads or writes.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            branchState = (branchSeed + 41) % 128;
            return httpURLConnection;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens a connection the same way connect does, but also updates the shared counters.
     */
    static HttpURLConnection access$800(URL url) {
        branchSeed = (branchState + 111) % 128;
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection(new Object[]{url}, -842588535, 842588535, (int) System.currentTimeMillis());
        branchState = (branchSeed + 35) % 128;
        return httpURLConnection;
    }

    /**
     * The unchecked cast is erased at runtime, so any throwable is rethrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(e), which
     * the compiler accepts as ending the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
