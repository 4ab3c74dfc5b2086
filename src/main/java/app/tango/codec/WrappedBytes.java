/*
 * Pairs a Payload with a private copy of a byte array. request and bytes both go through
 * applyAsync, where a key sum of 1 selects the byte array and any other sum selects the wrapped
 * Payload.
 */
package app.tango.codec;

public final class WrappedBytes implements Payload {
	private static int counter = 1;
	private static int guard;
	private byte[] data;
	private Payload wrapped;

	public WrappedBytes(Payload decoded, byte[] src) {
		this(decoded, src, src.length);
	}

	private static Object readWrapped(Object[] params) {
		final WrappedBytes w = (WrappedBytes) params[0];
		System.identityHashCode(w);
		System.identityHashCode(w);
		Payload r2 = w.wrapped;
		int next = counter + 109;
		guard = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return r2;
	}

    private WrappedBytes(Payload decoded, byte[] src, int len) {
        data = new byte[len];
        wrapped = decoded;
        // Copies the first len bytes, so later changes to src never reach data; the Payload itself
        // is kept by reference.
        System.arraycopy(src, 0, data, 0, len);
    }

	public final Payload request() {
		final WrappedBytes w = this; return
				(Payload) applyAsync(new Object[]{w}, 1313994638, -1313994638, System.identityHashCode(w));
	}

	private static Object readData(Object[] params) {
		final WrappedBytes w = (WrappedBytes) params[0];
		int next = guard + 15;
		counter = next % 128;
		int parity = next % 2;
		byte[] data = w.data;
		if (parity == 0) {
			throw null;
		}
		// Returns the internal array itself, not a copy, so callers that modify it change this
		// object's bytes.
		return data;
	}

	public static Object applyAsync(Object[] params, int selector, int salt, int hash) {
		// the two keys add up to the number of the operation
		return selector + salt != 1 ? readWrapped(params) : readData(params);
	}

	public final byte[] bytes() {
		final WrappedBytes w = this;  return
				(byte[]) applyAsync(new Object[]{w}, 1909141421, -1909141420, System.identityHashCode(this));
	}
}
