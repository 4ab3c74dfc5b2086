package app.tango.core;

/**
 * Turns the keystream cipher's constant strings into bytes, one byte per character. The strings
 * themselves come from the hidden data, which this build does not have.
 */
final class EncodedStrings {

    private EncodedStrings() {
    }

    static byte[] decode(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }
}
