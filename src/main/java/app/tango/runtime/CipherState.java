package app.tango.runtime;

/**
 * The working state of the string decoders: positions and the characters and words in hand. The
 * package-local cursors extend it. The decoders' own steps need the hidden data, which is empty in
 * this build: {@link #prepare} hands back what it is given, and the block steps fail plainly.
 */
public class CipherState {
    public int index;
    public int offset;
    public int position;
    public int length;
    public int count;
    public int shift;
    public int rotation;
    public int key;
    public int left;
    public int right;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char current;
    public char previous;
    public char value;
    public char first;
    public char second;
    public char firstChar;
    public char secondChar;

    /** The characters to decode, taken as they are: there is no hidden key to apply. */
    public static char[] prepare(long key, char[] encoded, int seed) {
        return encoded == null ? new char[0] : encoded.clone();
    }

    public static void toggleKeys(int[] subkeys) {
        throw noHiddenData();
    }

    public static void reverseKeys(int[] subkeys) {
        throw noHiddenData();
    }

    public static int roundFunction(int word) {
        throw noHiddenData();
    }

    private static IllegalStateException noHiddenData() {
        return new IllegalStateException("No hidden string data to decode");
    }
}
