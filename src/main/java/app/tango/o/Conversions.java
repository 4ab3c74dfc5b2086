package app.tango.o;

import app.tango.protection.ProtectionDispatcher;

import java.util.Collection;
import java.util.Iterator;

/**
 * The conversions of the signature payload that this package's functions call, done by
 * {@link ProtectionDispatcher} under the same operation numbers as its own accessors.
 */
final class Conversions {

    private Conversions() {
    }

    static byte[] access$800(Collection collection) {
        return (byte[]) ProtectionDispatcher.dispatch(new Object[]{collection}, 1026482343, -1026482340, 0);
    }

    static Iterator access$1800(Byte value) {
        return (Iterator) ProtectionDispatcher.dispatch(new Object[]{value}, -927020793, 927020811, 0);
    }

    static byte[] access$2600(String text) {
        return (byte[]) ProtectionDispatcher.dispatch(new Object[]{text}, -1917778207, 1917778222, 0);
    }
}
