/*
 * Pairs a matcher with a certificate array and gives the pair value-based equals and hashCode.
 * Both public methods put their arguments in an Object array and call dispatch with a key pair,
 * and dispatch picks computeEquals or computeHash from the sum of the keys. Both compute methods
 * also write the static flowState and flowCounter fields, which all instances share.
 */
package app.tango.internal;

import java.security.cert.Certificate;
import java.util.Arrays;

public final class CertificatePin {
    /**
     * Starts at 1 and only computeEquals changes it, adding 138 modulo 128, so it stays odd; for
     * example 1 becomes 11.
     */
    private static int flowState = 1;
    private static int flowCounter;
    public final com.welrorel.protection.functional.isSubclassErrorHandlingOn<String> matcher;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so element order matters.
     */
    public final Certificate[] certificates;

    // Selects computeHash or computeEquals from the given keys.
    public static Object dispatch(Object[] args, int key, int check, int identity) {
        int notKey = ~key;
        int notCheck = ~check;
        // This expression reduces to key + check for any identity value. equals passes -1693599011
        // and 1693599012, which sum to 1, so computeEquals runs. hashCode passes 504822209 and
        // -504822209, which sum to 0, so computeHash runs.
        return key * 284 + check * -282 + (~(notKey | check) | ~(notKey | identity)) * -283 + ~(key | notCheck) * 283
                + ~(notKey | notCheck | identity) * 283 != 1
                ? computeHash(args) : computeEquals(args);
    }

    private static Object computeHash(Object[] args) {
        // args[0] is the pin to hash. The int result is boxed as an Integer, and hashCode unboxes
        // it.
        CertificatePin pin = (CertificatePin) args[0];
        int state = flowState;
        int masked = state & 0x4f;
        flowCounter = (masked + (state ^ 0x4f | masked)) % 128;
        int hashCode = pin.matcher.hashCode();
        int scaledHash = hashCode * 31;
        int certificatesHash = Arrays.hashCode(pin.certificates);
        int identityHashCode = System.identityHashCode(pin);
        // The chain from here to result works out to 31 * matcher.hashCode() +
        // Arrays.hashCode(certificates), modulo 2^32. Every term with identityHashCode cancels, so
        // equal pins get equal hashes.
        int step3 = certificatesHash * 141;
        int step4 = hashCode * -4309;
        int step5 = (~step4 & step3 | ~step3 & step4) - ~((step4 & step3) << 1) - 1;
        int step6 = ~certificatesHash;
        int step7 = ~certificatesHash & (step6 | certificatesHash);
        int step8 = step7 ^ scaledHash;
        int step9 = ~scaledHash;
        int step10 = step7 & scaledHash;
        int step11 = ~(step10 & step8 | step8 ^ step10);
        int step12 = ~certificatesHash;
        int step13 = ~identityHashCode;
        int step14 = step12 & identityHashCode | (step12 & step13 | ~step12 & identityHashCode);
        int step15 = (step14 | ~step14) & ~step14;
        int step16 = -(-((step11 & step15 | step11 ^ step15) * -280));
        int step17 = step5 & step16;
        int step18 = step17 + (step16 ^ step5 | step17);
        int step19 = step6 & identityHashCode;
        int step20 = ~step19 & (step6 | identityHashCode);
        int step21 = ~(step19 & step20 | step20 ^ step19);
        int step22 = step9 ^ identityHashCode | step9 & identityHashCode;
        int step23 = (step22 | ~step22) & ~step22;
        int step24 = step21 & step23;
        int step25 = (step21 | step23) & ~step24;
        int step26 = -~((step25 & step24 | step25 ^ step24) * 140);
        int step27 = -2 - ~((step18 ^ step26) + ((step26 & step18) << 1));
        int step28 = ~scaledHash | step6;
        int step29 = ~(step28 & identityHashCode | step28 ^ identityHashCode);
        int step30 = ~identityHashCode & (step13 | identityHashCode);
        int step31 = step6 ^ step30;
        int step32 = step6 & step30;
        int step33 = step32 & step31 | step31 ^ step32;
        int step34 = step33 & step9 | ~step33 & scaledHash;
        int step35 = scaledHash & step33;
        int step36 = step35 & step34 | step34 ^ step35;
        int step37 = (step36 | ~step36) & ~step36;
        int step38 = step29 ^ step37;
        int step39 = step37 & step29;
        int step40 = step39 & step38 | step38 ^ step39;
        int step41 = ~identityHashCode;
        int step42 = step41 & step9 | (~step41 & step9 | ~step9 & step41);
        int step43 = step42 ^ certificatesHash;
        int step44 = step42 & certificatesHash;
        int step45 = step44 & step43 | step43 ^ step44;
        int step46 = (step45 | ~step45) & ~step45;
        int step47 = step27 - ~-(-((step46 & step40 | step40 ^ step46) * 140));
        int result = ~step47 + (step47 << 1);
        int nextState = flowState;
        int low = nextState & 0x6f;
        int high = -(-(nextState | 0x6f));
        // low ^ high plus twice low & high is low + high, which equals flowState + 111. Since
        // flowState stays odd, the counter is even (112 from 1) and the throw below is not
        // reached.
        int counter = (low ^ high) + ((high & low) << 1);
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    public CertificatePin(com.welrorel.protection.functional.isSubclassErrorHandlingOn<String> matcher,
            Certificate[] certificates) {
        this.matcher = matcher;
        this.certificates = certificates;
    }

    private static Object computeEquals(Object[] args) {
        CertificatePin pin = (CertificatePin) args[0];
        Object other = args[1];
        int state = flowState;
        int masked = state & 0x3f;
        flowCounter = ((~masked & (state | 0x3f)) + (masked << 1)) % 128;
        // Passing the same reference returns true at once. This is the only path that advances
        // flowState: from 1, counter becomes 62 and flowState becomes 11.
        if (pin == other) {
            int counter = ((state & 0x3d) - ~(state | 0x3d) - 1) % 128;
            flowCounter = counter;
            flowState = ((counter & 0x4d) + (counter | 0x4d)) % 128;
            return Boolean.TRUE;
        }
        if (other != null) {
            state += 48;
            // ~state + (state << 1) is state - 1, so the counter is flowState + 47. That is even
            // for odd flowState (48 from 1), so this branch does not throw.
            int counter = ~state + (state << 1);
            flowCounter = counter % 128;
            if (counter % 2 != 0) {
                pin.getClass();
                other.getClass();
                throw null;
            }
            // The class is final, so matching classes mean other is a CertificatePin and the cast
            // below holds.
            if (pin.getClass() == other.getClass()) {
                CertificatePin otherPin = (CertificatePin) other;
                if (!pin.matcher.equals(otherPin.matcher)) {
                    int current = flowState;
                    flowCounter = ((current ^ 0x2b) + ((current & 0x2b) << 1)) % 128;
                    return Boolean.FALSE;
                }
                // Arrays.equals compares the arrays element by element in order, so the same
                // certificates in another order make the pins unequal. Two null arrays count as
                // equal.
                boolean equals = Arrays.equals(pin.certificates, otherPin.certificates);
                int current = flowState + 106;
                flowCounter = (~current + (current << 1)) % 128;
                return equals;
            }
        }
        // Reached when other is null or belongs to another class.
        int current = flowState;
        int low = current & 0xd;
        flowCounter = (((current ^ 0xd | low) << 1) - ((current | 0xd) & ~low)) % 128;
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object o) {
        // The keys sum to 1, which sends dispatch to computeEquals, and the Boolean result is
        // unboxed.
        return (Boolean) dispatch(new Object[]{this, o}, -1693599011, 1693599012, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // The keys sum to 0, which sends dispatch to computeHash.
        return ((Integer) dispatch(new Object[]{this}, 504822209, -504822209, System.identityHashCode(this))).intValue();
    }
}
