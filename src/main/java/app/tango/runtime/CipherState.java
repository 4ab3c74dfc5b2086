package app.tango.runtime;

/**
 * The working state of the string decoders: positions and the characters and words in hand. The
 * package-local cursors extend it. The decoders' own steps need the hidden data, which is empty in
 * this build, so they fail plainly.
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

    public static char[] prepare(long key, char[] encoded, int seed) {
        throw noHiddenData();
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
