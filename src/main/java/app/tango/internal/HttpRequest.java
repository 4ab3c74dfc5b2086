package app.tango.internal;

import java.net.URL;
import java.util.Map;

/**
 * A request for {@link HttpRequestExecutor}: a URL, a header map, a method and an optional body.
 * The factories, equals and hashCode all go through dispatch, so a selector that lands on the
 * wrong case changes what each of them returns.
 */
public final class HttpRequest implements app.tango.support.NetworkRequest {
    public enum Method {
        GET,
        POST,
    }

    // Counters that every call steps through; their parity guards the opaque branches below.
    private static int flowCounter = 1;
    /**
     * Starts at 0. Java's % keeps the sign of the left operand, so both counters stay within
     * -127..127 and go negative when a sum does.
     */
    private static int flowState;
    final Map<String, String> headers;
    final URL url;
    public final Method method;
    final com.welrorel.protection.functional.isSubclassErrorHandlingOn<String> body;

    public static HttpRequest create(URL url, Map<String, String> headers) {
        return (HttpRequest) dispatch(new Object[]{url, headers}, -92670286, 92670289, (int) System.currentTimeMillis());
    }

    private static Object createWithExtra(Object[] objArr) {
        URL url = (URL) objArr[0];
        Map map = (Map) objArr[1];
        String str = (String) objArr[2];
        // The args layout matches the array built by of. The string is wrapped by protection(str)
        // and the method is POST.
        HttpRequest session = new HttpRequest(url, map, Method.POST, com.welrorel.protection.functional.isSubclassErrorHandlingOn.protection(str));
        int counter = flowCounter;
        // The bit expression is (counter ^ 0x6b) plus twice (counter & 0x6b), which is counter +
        // 107. With the initial flowCounter of 1, next is 108 and flowState becomes 108.
        int next = (counter & ~0x6b | ~counter & 0x6b) - ~((counter & 0x6b) << 1) - 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return session;
    }

    public static HttpRequest of(URL url, Map<String, String> map, String str) {
        return (HttpRequest) dispatch(new Object[]{url, map, str}, -1845183471, 1845183472, (int) System.currentTimeMillis());
    }

    private static Object create(Object[] objArr) {
        URL url = (URL) objArr[0];
        Map headers = (Map) objArr[1];
        // The args layout matches the array built by create. This builds a GET request with the
        // no-argument Protection(). The clock arithmetic that follows only decides whether to
        // return or throw and never changes the session.
        HttpRequest session = new HttpRequest(url, headers, Method.GET, com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection());
        int time = (int) System.currentTimeMillis();
        int notTime = ~time;
        int timeAgain = ~notTime;
        int xnorA = 0xebfa1e1d & timeAgain | notTime & 0x1405e1e2;
        int andA = 0xebfa1e1d & notTime;
        int orA = xnorA & andA | xnorA ^ andA;
        int norA = (orA | ~orA) & ~orA;
        int termA = (norA & 0xd51fe8ab | (~norA & 0xd51fe8ab | norA & 0x2ae01754)) * -602;
        int sumA = (0xa1198365 ^ termA) + ((termA & 0xa1198365) << 1);
        int andB = 0xebfa1e1d & time;
        int orB = (0xebfa1e1d | time) & ~andB | andB;
        int norB = (orB | ~orB) & ~orB;
        int xorC = 0x1405e0a2 ^ norB;
        int andC = norB & 0x1405e0a2;
        int orC = andC & xorC | xorC ^ andC;
        int invTime = ~time;
        int andD = invTime & 0x1405e1e2;
        int xorD = (invTime | 0x1405e1e2) & ~andD;
        int orD = xorD & andD | xorD ^ andD;
        int andE = orD & 0xd51fe8ab;
        int xorE = (orD | 0xd51fe8ab) & ~andE;
        int norE = ~(xorE & andE | xorE ^ andE);
        int andF = orC & norE;
        int xorF = (norE | orC) & ~andF;
        int termF = -(-((xorF & andF | xorF ^ andF) * -301));
        int andG = sumA & termF;
        int doubledOrG = (sumA ^ termF | andG) << 1;
        int negXorG = -((termF | sumA) & ~andG);
        int sumG = (doubledOrG & negXorG) + (negXorG | doubledOrG);
        int xorH = notTime & 0x2ae01754 | timeAgain & 0xd51fe8ab;
        int andH = notTime & 0xd51fe8ab;
        int termH = -(-(~(xorH & andH | xorH ^ andH) * 301));
        int andI = sumG & termH;
        int left = andI - ~(termH ^ sumG | andI) - 1;
        int laterTime = (int) System.currentTimeMillis();
        int notLaterTime = ~laterTime;
        int xnorJ = 0xa5ac10ea & notLaterTime | 0x5a53ef15 & laterTime;
        int andJ = 0xa5ac10ea & laterTime;
        int norJ = ~(andJ & xnorJ | xnorJ ^ andJ);
        int xorK = ~norJ & 0x1800a204 | 0xe7ff5dfb & norJ;
        int andK = norJ & 0x1800a204;
        int termK = -(-((andK & xorK | xorK ^ andK) * -140));
        int andL = 0xbe905d8 & termK;
        int sumL = ((0xbe905d8 ^ termK | andL) << 1) - ((termK | 0xbe905d8) & ~andL);
        int termM = -~-(-(~(0xbdacb2ee & laterTime | 0xbdacb2ee ^ laterTime) * 70));
        int sumM = -2 - ~((sumL ^ termM) + ((termM & sumL) << 1));
        int xorN = notLaterTime & 0x1828b2c6 | 0xe7d74d39 & laterTime;
        int andN = laterTime & 0x1828b2c6;
        int orN = andN & xorN | xorN ^ andN;
        int norN = (orN | ~orN) & ~orN;
        int termN = -~((norN & 0xbd84a22c | 0xbd84a22c ^ norN) * 70);
        if (left <= ((sumM | termN) << 1) - (termN ^ sumM) - 1) {
            throw null;
        }
        return session;
    }

    /**
     * Stores the map reference as given, so later changes to the caller's map show up in equals
     * and hashCode.
     */
    private HttpRequest(URL url, Map<String, String> map, Method method, com.welrorel.protection.functional.isSubclassErrorHandlingOn<String> extra) {
        this.url = url;
        this.headers = map;
        this.method = method;
        this.body = extra;
    }

    private static Object equalsImpl(Object[] args) {
        HttpRequest session = (HttpRequest) args[0];
        Object other = args[1];
        int state = HttpRequest.flowState;
        // This equals state + 83. From a flowState of 0 it gives 83, which is odd, so flowCounter
        // becomes 83 and execution continues.
        int next = (state ^ 0x53) + ((state & 0x53) << 1);
        int counter = next % 128;
        HttpRequest.flowCounter = counter;
        if (next % 2 == 0) {
            throw null;
        }
        // Identity is checked before null, so equals(this) returns TRUE without reading any field.
        if (session == other) {
            int andSame = counter & 0x21;
            int doubledSame = (counter ^ 0x21 | andSame) << 1;
            int negSame = -(~andSame & (counter | 0x21));
            // Works out to (counter + 33) % 128.
            HttpRequest.flowState = (((doubledSame | negSame) << 1) - (doubledSame ^ negSame)) % 128;
            return Boolean.TRUE;
        }
        if (other != null) {
            counter += 50;
            // ~counter + (counter << 1) equals counter - 1, so shifted is the incoming counter
            // plus 49.
            int shifted = ~counter + (counter << 1);
            HttpRequest.flowState = shifted % 128;
            if (shifted % 2 != 0) {
                Class sessionClass = session.getClass();
                Class otherClass = other.getClass();
                int trap = 18 / 0;
                if (sessionClass != otherClass) {
                    int counterNow = HttpRequest.flowCounter;
                    // Equals (counterNow + 93) % 128. Every FALSE return for a class mismatch or a
                    // null argument takes this same step.
                    HttpRequest.flowState = (((counterNow | 0x5e) << 1) - (counterNow ^ 0x5e) - 1) % 128;
                    return Boolean.FALSE;
                }
            } else if (session.getClass() != other.getClass()) {
                int counterNow = HttpRequest.flowCounter;
                HttpRequest.flowState = (((counterNow | 0x5e) << 1) - (counterNow ^ 0x5e) - 1) % 128;
                return Boolean.FALSE;
            }
            HttpRequest that = (HttpRequest) other;
            // Fields are compared in the order url, headers, method, body, and the first difference
            // returns FALSE. A request built with a null url, headers or body throws
            // NullPointerException here, because the constructor stores them unchecked.
            // java.net.URL.equals compares resolved hosts and can wait on a name lookup.
            if (!session.url.equals(that.url)) {
                int stateNow = HttpRequest.flowState;
                int andUrl = stateNow & 0x61;
                int doubledUrl = (stateNow ^ 0x61 | andUrl) << 1;
                int negUrl = -((stateNow | 0x61) & ~andUrl);
                // Works out to (stateNow + 97) % 128. The sumUrl below is counterUrl + 107.
                int counterUrl = ((doubledUrl & negUrl) + (negUrl | doubledUrl)) % 128;
                HttpRequest.flowCounter = counterUrl;
                int sumUrl = (counterUrl & 0x6b) + (counterUrl | 0x6b);
                HttpRequest.flowState = sumUrl % 128;
                if (sumUrl % 2 != 0) {
                    throw null;
                }
                return Boolean.FALSE;
            }
            if (!session.headers.equals(that.headers)) {
                HttpRequest.flowCounter = (HttpRequest.flowState + 93) % 128;
                // The primitive false is boxed to Boolean. equals casts the dispatch result to
                // Boolean, so every path in this method must yield one.
                return false;
            }
            // Enum constants are compared by reference.
            if (session.method != that.method) {
                int stateNow = HttpRequest.flowState;
                int xorMode = stateNow & ~0x63 | ~stateNow & 0x63;
                int carryMode = (stateNow & 0x63) << 1;
                // sumMode is stateNow + 99.
                int sumMode = (xorMode & carryMode) + (carryMode | xorMode);
                HttpRequest.flowCounter = sumMode % 128;
                if (sumMode % 2 == 0) {
                    throw null;
                }
                return Boolean.FALSE;
            }
            boolean equals = session.body.equals(that.body);
            int raised = HttpRequest.flowCounter + 76;
            // stepped is the current flowCounter plus 75.
            int stepped = ~raised + (raised << 1);
            HttpRequest.flowState = stepped % 128;
            if (stepped % 2 != 0) {
                throw null;
            }
            return equals;
        }
        // Reached only when other is null.
        int counterNow = HttpRequest.flowCounter;
        HttpRequest.flowState = (((counterNow | 0x5e) << 1) - (counterNow ^ 0x5e) - 1) % 128;
        return Boolean.FALSE;
    }

    // Picks the factory, equality or hash implementation from a selector derived from the arguments.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // first, second and salt combine into the selector. The callers pass first and second
        // close to each other's negation, and the salt is the clock or an identityHashCode.
        int notFirst = ~first;
        int notSecond = ~second;
        int selector = first * 70 + second * -68 + (~(notFirst | notSecond | salt) | ~(first | second | salt)) * 69
                + (~(second | salt) | (~(notFirst | salt) | ~(notFirst | second))) * -69 + ~(first | notSecond) * 69;
        // Case 1 expects args [URL, Map, String], case 2 [HttpRequest, other], and case 3 [URL, Map].
        // Any other selector computes a hash, so args[0] must then be a HttpRequest.
        switch (selector) {
            case 1:
                return createWithExtra(args);
            case 2:
                return equalsImpl(args);
            case 3:
                return create(args);
            default: {
                HttpRequest session = (HttpRequest) args[0];
                int state = HttpRequest.flowState;
                int stateMask = state & 0x39;
                // flowCounter becomes (state + 57) % 128 before any field is hashed.
                flowCounter = (((state ^ 0x39 | stateMask) << 1) - ((state | 0x39) & ~stateMask)) % 128;
                // The hash reads the hashCodes of url, headers, method and body in that order and
                // multiplies the running value by 31 between fields. It also mixes in
                // System.identityHashCode of the session three times.
                int urlHash = session.url.hashCode();
                int urlTerm = urlHash * 31;
                int headersHash = session.headers.hashCode();
                int identity = System.identityHashCode(session);
                int linear = headersHash * -711 + urlHash * 22103;
                int notUrlTerm = ~urlTerm;
                int notHeadersHash = ~headersHash;
                int xorA = notUrlTerm & notHeadersHash | ~notUrlTerm & headersHash;
                int andA = notUrlTerm & headersHash;
                int norA = ~(andA & xorA | xorA ^ andA);
                int notIdentity = ~identity;
                int xorB = notIdentity & notHeadersHash | ~notIdentity & headersHash;
                int andB = notIdentity & headersHash;
                int orB = andB & xorB | xorB ^ andB;
                int norB = (orB | ~orB) & ~orB;
                int termA = -(-((norA & norB | norA ^ norB) * -712));
                int andC = linear & termA;
                int orC = -(-(termA ^ linear | andC));
                int sumA = ((andC | orC) << 1) - (orC ^ andC);
                int invUrlTerm = ~urlTerm;
                int invIdentity = ~identity;
                int orD = invUrlTerm ^ invIdentity | invUrlTerm & invIdentity;
                int xorD = orD ^ headersHash;
                int andD = orD & headersHash;
                int norD = ~(andD & xorD | xorD ^ andD);
                int xorE = notHeadersHash & urlTerm | headersHash & invUrlTerm;
                int andE = urlTerm & headersHash;
                int orE = andE & xorE | xorE ^ andE;
                int andF = orE & identity;
                int xorF = (orE | identity) & ~andF;
                int norF = ~(xorF & andF | xorF ^ andF);
                int xorG = ~norF & norD | ~norD & norF;
                int andG = norF & norD;
                int termB = -~((andG & xorG | xorG ^ andG) * -712);
                int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
                int sumC = ~sumB + (sumB << 1);
                int orH = headersHash & invIdentity | invIdentity ^ headersHash;
                int norH = (orH | ~orH) & ~orH;
                int termC = -(-((invUrlTerm & norH | invUrlTerm ^ norH) * 712));
                int andI = sumC & termC;
                int orI = termC ^ sumC | andI;
                int afterHeaders = (andI ^ orI) + ((orI & andI) << 1);
                int headersTerm = afterHeaders * 31;
                int modeHash = session.method.hashCode();
                int secondIdentity = System.identityHashCode(session);
                int modeScaled = modeHash * -209;
                int headersScaled = afterHeaders * -6479;
                int xorJ = modeScaled ^ headersScaled;
                int carryJ = -(-((headersScaled & modeScaled) << 1));
                int sumJ = (xorJ ^ carryJ) + ((carryJ & xorJ) << 1);
                int onesK = ~modeHash | modeHash;
                int notModeHash = ~modeHash & onesK;
                int notHeadersTerm = ~headersTerm;
                int invHeadersTerm = ~headersTerm;
                int maskedHeadersTerm = (invHeadersTerm | headersTerm) & notHeadersTerm;
                int termK = -~-(-(~(maskedHeadersTerm & notModeHash | notModeHash ^ maskedHeadersTerm) * 210));
                int sumK = (sumJ & termK) + (sumJ | termK) - 1;
                int notSecondIdentity = ~secondIdentity;
                int xorL = ~notSecondIdentity & notHeadersTerm | ~notHeadersTerm & notSecondIdentity;
                int andL = notHeadersTerm & notSecondIdentity;
                int orL = andL & xorL | xorL ^ andL;
                int norL = (orL | ~orL) & ~orL;
                int maskedModeHash = onesK & ~modeHash;
                int norM = ~(maskedModeHash & secondIdentity | maskedModeHash ^ secondIdentity);
                int xorM = ~norM & norL | ~norL & norM;
                int andM = norM & norL;
                int termM = (andM & xorM | xorM ^ andM) * 210;
                int andN = sumK & termM;
                int sumN = andN - ~-(-(termM ^ sumK | andN)) - 1;
                int maskedSecondIdentity = (notSecondIdentity | secondIdentity) & ~secondIdentity;
                int andO = notModeHash & maskedSecondIdentity;
                int xorO = (notModeHash | maskedSecondIdentity) & ~andO;
                int orO = xorO & andO | xorO ^ andO;
                int andP = orO & headersTerm;
                int xorP = (headersTerm | orO) & ~andP;
                int orP = xorP & andP | xorP ^ andP;
                int andQ = invHeadersTerm & modeHash;
                int orQ = andQ | (modeHash | invHeadersTerm) & ~andQ;
                int xorR = orQ ^ secondIdentity;
                int andR = orQ & secondIdentity;
                int orR = andR & xorR | xorR ^ andR;
                int termR = ((orP | ~orP) & ~orP | (orR | ~orR) & ~orR) * 210;
                int andS = sumN & termR;
                int doubledOrS = (sumN ^ termR | andS) << 1;
                int negXorS = -((termR | sumN) & ~andS);
                int afterMode = (doubledOrS & negXorS) + (negXorS | doubledOrS);
                int modeTerm = afterMode * 31;
                int extraHash = session.body.hashCode();
                int thirdIdentity = System.identityHashCode(session);
                int extraScaled = extraHash * -751;
                int afterModeScaled = -(-(afterMode * -23281));
                int doubledOrT = (extraScaled ^ afterModeScaled | extraScaled & afterModeScaled) << 1;
                int negXorT = -(afterModeScaled & ~extraScaled | ~afterModeScaled & extraScaled);
                int sumT = ((doubledOrT | negXorT) << 1) - (negXorT ^ doubledOrT);
                int notExtraHash = ~extraHash;
                int notModeTerm = ~modeTerm;
                int modeTermAgain = ~notModeTerm;
                int xorU = ~notModeTerm & notExtraHash | ~notExtraHash & notModeTerm;
                int andU = notExtraHash & notModeTerm;
                int orU = andU & xorU | xorU ^ andU;
                int norU = (orU | ~orU) & ~orU;
                int invExtraHash = ~extraHash;
                int andV = invExtraHash & thirdIdentity;
                int xorV = ~andV & (invExtraHash | thirdIdentity);
                int orV = andV & xorV | xorV ^ andV;
                int norV = (orV | ~orV) & ~orV;
                int andW = norU & norV;
                int xorW = (norU | norV) & ~andW;
                int termW = (xorW & andW | xorW ^ andW) * 1504;
                int andX = sumT & termW;
                int orX = -(-(termW ^ sumT | andX));
                int sumX = (andX & orX) + (orX | andX);
                int xorY = invExtraHash & notModeTerm | ~invExtraHash & modeTerm;
                int andY = invExtraHash & modeTerm;
                int orY = xorY & andY | xorY ^ andY;
                int termY = ~(thirdIdentity & orY | (orY & ~thirdIdentity | ~orY & thirdIdentity))
                        * -1504;
                int andZ = sumX & termY;
                int xorZ = (termY | sumX) & ~andZ;
                int carryZ = andZ << 1;
                int andFinal = invExtraHash & modeTerm;
                int xorFinal = (modeTerm | invExtraHash) & ~andFinal;
                int norFinal = ~(andFinal & xorFinal | xorFinal ^ andFinal);
                int norLast = ~(notModeTerm & invExtraHash | extraHash & modeTermAgain | extraHash & notModeTerm);
                int stateAfter = HttpRequest.flowState;
                int stateXor = stateAfter ^ 0x77;
                // flowCounter becomes (stateAfter + 119) % 128.
                flowCounter = (((stateAfter & 0x77 | stateXor) << 1) - stateXor) % 128;
                // The int result is boxed to Integer here. hashCode casts it back, so this branch
                // must return an Integer.
                Object result = (xorZ & carryZ) + (xorZ | carryZ) - ~-(-((norFinal & norLast | norFinal ^ norLast) * 752)) - 1;
                return result;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The salt is this session's identityHashCode. If the result is not a Boolean, the cast
        // throws ClassCastException.
        return (Boolean) dispatch(new Object[]{this, obj}, -294158431, 294158433, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // The result must be an Integer for the cast and unboxing to succeed.
        return ((Integer) dispatch(new Object[]{this}, 1908793977, -1908793977, System.identityHashCode(this))).intValue();
    }
}
