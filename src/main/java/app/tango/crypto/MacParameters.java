package app.tango.crypto;

/**
 * Parameters that a MAC is keyed with.
 */
public interface MacParameters extends app.tango.codec.Payload {
}
