package app.tango.core;

/**
 * Parameters that the keystream cipher is set up with.
 */
public interface CipherParams extends app.tango.codec.Payload {
}
