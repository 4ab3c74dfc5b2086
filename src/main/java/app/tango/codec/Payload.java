package app.tango.codec;

/**
 * Parameters handed to a cipher or MAC: a key, or parameters wrapped with an IV.
 */
public interface Payload {
}
