package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * The keys that the protection code names: they are part of its hidden data, which is empty in
 * this build, so no key can be had and a lookup fails plainly.
 */
final class KeySource {
    static final access100<String, byte[]> current = name -> {
        throw new IllegalStateException("No hidden key data: key " + name + " can't be had");
    };

    private KeySource() {
    }
}
