package app.tango.guard;

import java.security.MessageDigest;

/**
 * Gives a fresh digest to hash with.
 */
public interface DigestProvider {
    MessageDigest getDigest();
}
