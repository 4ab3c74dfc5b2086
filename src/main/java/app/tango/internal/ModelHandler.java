package app.tango.internal;

import app.tango.runtime.CipherState;

import com.welrorel.protection.model.lambdaprotection4;

/**
 * Builds the JSON body of a token request through the resource builder: the challenge, the signed
 * payload, the licence key when there is one (added by a {@link ModelReceiver}, as a
 * {@link BuilderListener} adds a failure token) and the fingerprint when there is one. Its names
 * are in the hidden string data, which this build does not have, so building a body fails plainly.
 */
public final class ModelHandler {
    /** The body's names, hidden; this build has none of that data. */
    private static final char[] NAMES = {};

    private ModelHandler() {
    }

    public static LoadedResource createRequest(lambdaprotection4 request) {
        ModelTarget builder = (ModelTarget) ResourceBuilder.dispatch(new Object[0], 1152804874, -1152804865,
                (int) System.currentTimeMillis());
        put(builder, 0, request.challenge.ErrorHandler);
        put(builder, 1, request.signedPayload.ErrorHandler);
        request.licence.ErrorHandler(new ModelReceiver(builder));
        request.fingerprintHash.ErrorHandler(hash -> put(builder, 3, hash.toString()));
        request.fingerprintPayload.ErrorHandler(payload -> put(builder, 4, payload.toString()));
        return (LoadedResource) ResourceBuilder.dispatch(new Object[]{builder}, 1500856694, -1500856688,
                System.identityHashCode(builder));
    }

    static void access$1000(ModelTarget owner, com.welrorel.protection.model.addErrorHandler model) {
        put(owner, 2, model.value);
    }

    private static void put(ModelTarget builder, int name, String value) {
        ResourceBuilder.dispatch(new Object[]{builder, name(name), value}, 1273198482, -1273198481,
                System.identityHashCode(builder));
    }

    /** The body's name at index, read from its hidden names by the runtime's string decoder. */
    private static String name(int index) {
        return String.valueOf(CipherState.prepare(0L, NAMES, index)).intern();
    }
}
