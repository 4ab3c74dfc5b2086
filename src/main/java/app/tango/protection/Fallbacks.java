package app.tango.protection;

/**
 * Returns a preferred value or, when that is null, a fallback, with select routing through invoke
 * to pick. pick first compares two quantities built from two clock readings, then returns
 * preferred if it is non-null. Only the fallback path touches the static counters.
 */
public final class Fallbacks {
    /**
     * flowSeed is not reassigned in this class, so flowState is set from 1.
     */
    private static int flowSeed = 1;
    private static int flowState;

    private static Object pick(Object[] args) {
        Object preferred = args[0];
        Object fallback = args[1];
        // Time-based opaque predicate; the first branch divides by zero if it is ever taken.
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int mixA = ~notNow & 0xb96d6fd9 | 0x46929026 & notNow;
        int maskedA = notNow & 0xb96d6fd9;
        int partA = 96188719 - ~-(-((maskedA & mixA | mixA ^ maskedA) * -490));
        int maskedB = 0xa9096fd1 & now;
        int mixB = (now | 0xa9096fd1) & ~maskedB;
        int combinedB = mixB & maskedB | mixB ^ maskedB;
        int invertedB = (combinedB | ~combinedB) & ~combinedB;
        int xorB = 0x10640008 ^ invertedB;
        int andB = invertedB & 0x10640008;
        int partB = ~partA + (partA << 1) - ~((andB & xorB | xorB ^ andB) * 490) - 1;
        int mixC = 0xb41a700f & partB | ~partB & 0x4be58ff0;
        int shiftedC = -(-((partB & 0x4be58ff0) << 1));
        int left = (mixC & shiftedC) + (mixC | shiftedC);
        int later = (int) System.currentTimeMillis();
        int maskedD = 0x3a9f14ef & later;
        int mixD = ~maskedD & (0x3a9f14ef | later);
        int combinedD = maskedD & mixD | mixD ^ maskedD;
        int invertedD = (combinedD | ~combinedD) & ~combinedD;
        int scaledD = -(-((invertedD & 0x81604010 | 0x81604010 ^ invertedD) * 992));
        int shiftedE = (0xf4a7da28 ^ scaledD | 0xf4a7da28 & scaledD) << 1;
        int negatedE = -(scaledD & 0xb5825d7 | 0xf4a7da28 & ~scaledD);
        int sumE = (shiftedE & negatedE) + (negatedE | shiftedE);
        int notLater = ~later;
        int invertedF = ~(0x3a9f14ef & later | 0x3a9f14ef ^ later);
        int xorF = 0x81604010 ^ invertedF;
        int andF = invertedF & 0x81604010;
        int mixG = 0xc560eb10 & notLater | notLater ^ 0xc560eb10;
        int mixH = 0x549cbb67 & mixG | ~mixG & 0xab634498;
        int andH = mixG & 0xab634498;
        int scaledH = (andF & xorF | xorF ^ andF | ~(andH & mixH | mixH ^ andH)) * -496;
        int shiftedI = (sumE ^ scaledH | sumE & scaledH) << 1;
        int negatedI = -(scaledH & ~sumE | ~scaledH & sumE);
        int maskedJ = 0xab634498 & later;
        if (left > -2 - ~((shiftedI ^ negatedI) + ((negatedI & shiftedI) << 1) - ~((maskedJ | (later | 0xab634498) & ~maskedJ) * 496))) {
            int trap = 87 / 0;
            if (preferred != null) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                return preferred;
            }
        } else if (preferred != null) {
            System.currentTimeMillis();
            System.currentTimeMillis();
            return preferred;
        }
        int seed = flowSeed;
        // With flowSeed 1: (1 & 0x77) + (1 | 0x77) = 1 + 119 = 120, and 120 % 128 gives 120.
        flowState = ((seed & 0x77) + (seed | 0x77)) % 128;
        return fallback;
    }

    /**
     * key, mask and salt are not read; args must hold {preferred, fallback}.
     */
    public static Object invoke(Object[] args, int key, int mask, int salt) {
        return pick(args);
    }

    // Returns the first argument unless it is null, otherwise the second.
    public static <T> T select(T preferred, T fallback) {
        // The caller evaluates both values before the call, so the fallback is not lazy. The
        // unchecked cast holds because the result is one of the two T arguments.
        return (T) invoke(new Object[]{preferred, fallback}, 1882588268, -1882588268, (int) System.currentTimeMillis());
    }
}
