package app.tango.core;

import app.tango.codec.WrappedBytes;

/**
 * Cipher parameters with an IV, read through {@link WrappedBytes}.
 */
public class IvParams implements CipherParams {
    private final WrappedBytes wrapped;

    public IvParams(CipherParams parameters, byte[] iv) {
        wrapped = new WrappedBytes(parameters, iv);
    }

    /** Sum 1: the IV of args[0]; any other sum: its wrapped parameters. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return WrappedBytes.applyAsync(new Object[]{((IvParams) args[0]).wrapped}, first, second, salt);
    }
}
