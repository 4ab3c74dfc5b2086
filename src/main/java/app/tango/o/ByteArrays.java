/*
 * Offers operations on byte arrays: XOR-combining several arrays into one, splitting a byte into
 * bits, and wrapping an array as an Iterable or Iterator of Bytes. Each public method boxes its
 * arguments into an Object array and calls dispatch, whose key sum selects the private
 * implementation. Some implementations call dispatch again. For example, xor goes through sum 3 to
 * view the arrays as a list and then through sum 0 to the XOR itself, which uses sum 2 to find the
 * longest array.
 */
package app.tango.o;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ByteArrays {

    /*
     * Routes a call to its implementation. The first two keys add up to the
     * operation number; the last argument does not affect the result.
     */
    public static Object dispatch(Object[] args, int key, int keyOffset, int nonce) {
        Object result;
        // Sums: 1 splits into bits, 2 finds the longest length, 3 is the varargs XOR, 4 makes a
        // new iterator, 5 reaches 4, and 6 makes a new iterable; any other sum (callers use 0) is
        // the XOR over an Iterable.
        switch (key + keyOffset) {
            case 1:
                result = toBitList(args);
                break;
            case 2:
                result = maxLengthOf(args);
                break;
            case 3:
                result = xorArrays(args);
                break;
            case 4:
                result = new ByteArrayIterator((byte[]) args[0]);
                break;
            case 5:
                result = wrapIterator(args);
                break;
            case 6:
                result = new ByteArrayIterable((byte[]) args[0]);
                break;
            default:
                result = xorIterable(args);
                break;
        }
        return result;
    }

    /* Splits a byte into its eight bits, lowest bit first. */
    private static Object toBitList(Object[] args) {
        // The byte widens to a sign-extended int, so the 0x80 test still catches the top bit of
        // negative bytes; 5 gives true, false, true and then five false, and -1 gives eight true.
        byte value = (Byte) args[0];
        Boolean[] bits = new Boolean[8];
        bits[0] = (value & 1) != 0;
        bits[1] = (value & 2) != 0;
        bits[2] = (value & 4) != 0;
        bits[3] = (value & 8) != 0;
        bits[4] = (value & 0x10) != 0;
        bits[5] = (value & 0x20) != 0;
        bits[6] = (value & 0x40) != 0;
        bits[7] = (value & 0x80) != 0;
        // The returned list is fixed-size: elements can be set but not added or removed.
        return Arrays.asList(bits);
    }

    private static Object maxLengthOf(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        // Starts at 0, so an empty Iterable yields 0; a null element throws when its length is
        // read.
        int max = 0;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            max = Math.max(max, ((byte[]) iterator.next()).length);
        }
        return max;
    }

    private static Object xorArrays(Object[] args) {
        Object[] listArgs = new Object[1];
        byte[][] arrays = (byte[][]) args[0];
        // Viewing the varargs array as a list lets it share the Iterable-based XOR through sum 0.
        listArgs[0] = Arrays.asList(arrays);
        return (byte[]) dispatch(listArgs, -555120457, 555120457, (int) System.currentTimeMillis());
    }

    /* XORs all arrays together; shorter arrays repeat, empty ones are skipped. */
    private static Object xorIterable(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        // Sum 2 gives the longest length, which sets the result size; with no arrays, or only
        // empty ones, the result is an empty array.
        int length = ((Integer) dispatch(new Object[]{iterable}, 1696911492, -1696911490,
                (int) System.currentTimeMillis())).intValue();
        byte[] result = new byte[length];
        int index = 0;
        while (index < length) {
            // The Iterable is walked once for the length and again for every output index, so it
            // must be re-iterable and give the same arrays each time.
            Iterator iterator = iterable.iterator();
            byte value = 0;
            while (iterator.hasNext()) {
                byte[] array = (byte[]) iterator.next();
                if (array.length != 0) {
                    // Index modulo length repeats short arrays: XORing {1, 2, 3} with {0xF0} gives
                    // {0xF1, 0xF2, 0xF3}, with the single byte applied at every position.
                    value = (byte) (value ^ array[index % array.length]);
                }
            }
            result[index] = value;
            index++;
        }
        return result;
    }

    public static Iterable<Byte> asIterable(byte... bytes) {
        // Sum 6 builds a ByteArrayIterable over the same array.
        return (Iterable) dispatch(new Object[]{bytes}, 1369525925, -1369525919, (int) System.currentTimeMillis());
    }

    private static Object wrapIterator(Object[] args) {
        Object[] iteratorArgs = {(byte[]) args[0]};
        // Sum 4 reaches the iterator constructor.
        return (Iterator) dispatch(iteratorArgs, -74987903, 74987907, (int) System.currentTimeMillis());
    }

    public static List<Boolean> toBits(byte value) {
        // Sum 1 selects the bit split.
        return (List) dispatch(new Object[]{Byte.valueOf(value)}, -471250900, 471250901,
                (int) System.currentTimeMillis());
    }

    private static Iterator<Byte> iterate(byte... bytes) {
        // Sum 4 goes straight to the iterator constructor.
        return (Iterator) dispatch(new Object[]{bytes}, -74987903, 74987907, (int) System.currentTimeMillis());
    }

    private static int maxLength(Iterable<byte[]> arrays) {
        return ((Integer) dispatch(new Object[]{arrays}, 1696911492, -1696911490,
                (int) System.currentTimeMillis())).intValue();
    }

    private static Iterator iteratorOf(byte[] bytes) {
        // Sum 5 reaches the iterator through wrapIterator.
        return (Iterator) dispatch(new Object[]{bytes}, 1535601571, -1535601566, (int) System.currentTimeMillis());
    }

    public static byte[] xorAll(Iterable<byte[]> arrays) {
        // Sum 0 falls to the default XOR branch.
        return (byte[]) dispatch(new Object[]{arrays}, -555120457, 555120457, (int) System.currentTimeMillis());
    }

    public static byte[] xor(byte[]... arrays) {
        // Sum 3 first turns the varargs into a list, and then the XOR runs as in xorAll.
        return (byte[]) dispatch(new Object[]{arrays}, 56684133, -56684130, (int) System.currentTimeMillis());
    }
}
