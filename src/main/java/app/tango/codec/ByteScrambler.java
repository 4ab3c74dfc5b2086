/*
 * Converts between Java ints and little-endian byte arrays, one word or a run of words at a time.
 * Each public method packs its arguments into an Object array and calls dispatch with two keys
 * whose sum picks the operation: 0 writes one int, 1 reads one, 2 writes an int array, 3 reads
 * into an int array and 4 reads eight ints. The block operations call back into dispatch for each
 * word, so the byte order is set only in readWord and the default case. Every call shares the
 * static counters token and guardState, which are rewritten modulo 128.
 */
package app.tango.codec;

/**
 * Little-endian conversion between ints and byte arrays.
 */
abstract public class ByteScrambler {

private static int token;
private static int guardState = 1;

	/** little endian */
	public static void writeInt(int i, byte[] a, int p) {
		// The keys sum to 0, the default case; for example, 0x11223344 lands as 0x44, 0x33, 0x22,
		// 0x11 in a[p] through a[p+3].
		dispatch(new Object[]{i, a, p}, -1836182211, 1836182211, i);
	}

	/** little endian */
	public static int readInt(byte[] a, int p) {
		// The keys sum to 1, which reaches readWord, so a must hold bytes p through p+3.
		return ((Integer) dispatch(new Object[]{a, p}, -698318813, 698318814, p)).intValue();
	}

	/** little endian */
	public static int[] readIntArray(byte[] a, int offset) {
		// The keys sum to 4: eight ints decoded from 32 bytes starting at offset.
		return (int[]) dispatch(new Object[]{a, offset}, 1417011844, -1417011840, offset);
	}

	public static void writeInts(int[] a, byte[] dst, int offset) {
		// The keys sum to 2, which reaches writeBlock; it writes every element of a, so dst needs
		// offset + 4 * a.length bytes.
		dispatch(new Object[]{a, dst, offset}, -1308487483, 1308487485, offset);
	}

	/** little endian */
	public static void readInto(byte[] buffer, int offset, int[] raw, int off, int len) {
		// The keys sum to 3, which reaches readBlock: len ints go into raw from index off, read
		// from buffer starting at offset, 4 bytes apart.
		dispatch(new Object[]{buffer, offset, raw, off, len}, -1341021218, 1341021221, offset);
	}

	public static Object dispatch(Object[] params, int selector, int salt, int hash) {
		// the two keys add up to the number of the operation
		switch (selector + salt) {
			case 1:
				return readWord(params);
			case 2:
				return writeBlock(params);
			case 3:
				return readBlock(params);
			case 4: {
				byte[] a = (byte[]) params[0];
				int p = ((Number) params[1]).intValue();
				int current = token;
				int[] result = new int[8];
				guardState = (current + 99) % 128;
				int i = 0;
				while (i < 8) {
					int next = token + 55;
					guardState = next % 128;
					if (next % 2 == 0) {
						result[i] = ((Integer) dispatch(new Object[]{a, p}, -698318813, 698318814, p)).intValue();
						p += 47;
						i += 24;
						continue;
					}
					result[i] = ((Integer) dispatch(new Object[]{a, p}, -698318813, 698318814, p)).intValue();
					i++;
					p += 4;
				}
				guardState = (token + 83) % 128;
				return result;
			}
			default: {
				int value = ((Number) params[0]).intValue();
				byte[] a = (byte[]) params[1];
				int p = ((Number) params[2]).intValue();
				int current = token;
				// The lowest byte goes first, and each cast to byte keeps only the low 8 bits of
				// the shifted value.
				a[p] = (byte) value;
				a[p + 1] = (byte) (value >>> 8);
				a[p + 2] = (byte) (value >>> 16);
				a[p + 3] = (byte) (value >>> 24);
				guardState = (current + 101) % 128;
				return null;
			}
		}
	}

	/** little endian */
	private static Object readWord(Object[] params) {
		byte[] a = (byte[]) params[0];
		int p = ((Number) params[1]).intValue();
		int state = guardState;
		// The lower three bytes are masked so that sign extension cannot set higher bits, while
		// the top byte needs no mask because shifting by 24 pushes its sign bits out. Example:
		// bytes 0x01 0x02 0x03 0xFF give 0xFF030201, a negative int.
		int value = (a[p] & 0xff)
			| (a[p + 1] & 0xff) << 8
			| (a[p + 2] & 0xff) << 16
			| a[p + 3] << 24;
		int next = state + 95;
		token = next % 128;
		if (next % 2 != 0) {
			// throws ArithmeticException when reached
			int fault = 72 / 0;
		}
		return value;
	}

	private static Object readBlock(Object[] params) {
		byte[] buffer = (byte[]) params[0];
		int offset = ((Number) params[1]).intValue();
		int[] raw = (int[]) params[2];
		int off = ((Number) params[3]).intValue();
		int len = ((Number) params[4]).intValue();
		token = (guardState + 13) % 128;
		guardState = (token + 7) % 128;
		int i = 0;
		int p = offset;
		while (i < len) {
			token = (guardState + 47) % 128;
			// Each word goes through dispatch with keys summing to 1, so this decodes exactly as
			// readInt does.
			raw[off + i] = ((Integer) dispatch(new Object[]{buffer, p}, -698318813, 698318814, p)).intValue();
			p += 4;
			i++;
			token = (guardState + 95) % 128;
		}
		int next = guardState + 51;
		token = next % 128;
		if (next % 2 != 0) {
			// throws ArithmeticException when reached
			int fault = 13 / 0;
		}
		return null;
	}

	private static Object writeBlock(final Object[] params) {
		final int[] src = (int[]) params[0];
		byte[] dst = (byte[]) params[1];
		int p = ((Number) params[2]).intValue();
		ByteScrambler.guardState = (ByteScrambler.token + 51) % 128;
		ByteScrambler.token = (ByteScrambler.guardState + 63) % 128;
		int i = 0;
		while (i < src.length) {
			int next = ByteScrambler.guardState + 49;
			ByteScrambler.token = next % 128;
			if (next % 2 != 0) {
				int value = src[i];
				dispatch(new Object[]{value, dst, p}, -1836182211, 1836182211, value);
				p += 97;
				i += 71;
			} else {
				int value = src[i];
				// Writes through the single-int case, then moves on by one element and four bytes.
				dispatch(new Object[]{value, dst, p}, -1836182211, 1836182211, value);
				i++;
				p += 4;
			}
			ByteScrambler.guardState = (ByteScrambler.token + 105) % 128;
		}
		int next = ByteScrambler.guardState + 79;
		ByteScrambler.token = next % 128;
		if (next % 2 != 0) {
			// throws ArithmeticException when reached
			int fault = 77 / 0;
		}
		return null;
	}

}
