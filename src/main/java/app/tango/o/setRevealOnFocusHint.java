/*
 * Produces a model.ErrorHandler whose token string is assembled from given data bytes, two fields
 * of a setSubclassErrorHandlingOn and the wrapped setClipToOutline. Both getToken(Object, Object)
 * and the private Protection helper enter through the static dispatcher, which branches on the sum
 * of its first two ints. A sum of 0 builds the token directly. A sum of 1 goes through
 * protection(Object[]), which calls the dispatcher again with a sum of 0. Two static counters are
 * stepped modulo 128 along the way.
 */
package app.tango.o;

public final class setRevealOnFocusHint implements com.welrorel.protection.functional.BuildConfig {
    /**
     * Wrapped value converted by setTop.ErrorHandler as the last piece of the token.
     */
    private final setClipToOutline BuildConfig;
    /**
     * getToken starts at 0 and is only set to protection + 125, while protection is only set to
     * getToken + 21 or getToken + 109, all modulo 128; so getToken stays even and protection stays
     * odd.
     */
    private static int getToken;
    private static int protection = 1;

    // Picks one of the two implementations depending on the key values.
    public static Object ErrorHandler(Object[] args, int first, int second, int third) {
        int notThird = ~third;
        int notFirst = ~first;
        int notSecond = ~second;
        int notFirstOrSecond = notFirst | notSecond;
        int notThirdOrSecond = notThird | notSecond;
        return first * 193 + second * 193 + (~(notFirst | second) | notThird) * -192
                + (~notThirdOrSecond | ~notFirstOrSecond) * -384
                + (~(first | second | third) | (~(notThirdOrSecond | first) | ~(notFirstOrSecond | third))) * 192 != 1
                ? ErrorHandler(args) : protection(args);
    }

    /**
     * Expects args as {instance, settings, data bytes}. Two chains start from fresh roots: one
     * holds the converted data bytes, the other the settings' Protection and then protection
     * fields. The second chain is wrapped and added to the first, then the converted BuildConfig
     * is added, and the final wrap's toString becomes the token.
     */
    private static Object ErrorHandler(Object[] args) {
        setRevealOnFocusHint hint = (setRevealOnFocusHint) args[0];
        com.welrorel.protection.model.setSubclassErrorHandlingOn handling = (com.welrorel.protection.model.setSubclassErrorHandlingOn) args[1];
        byte[] data = (byte[]) args[2];
        Object[] resultArgs = new Object[1];
        Object[] topPair = new Object[2];
        Object[] topArgs = new Object[1];
        Object[] nestedPair = new Object[2];
        Object[] nestedArgs = new Object[1];
        Object[] scrollPair = new Object[2];
        Object[] scrollArgs = new Object[1];
        Object[] focusedPair = new Object[2];
        Object[] focusedArgs = new Object[1];
        Object[] dataPair = new Object[2];
        Object[] dataArgs = {data};
        setAllowClickWhenDisabled dataRoot = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(new Object[0],
                -1637905566, 1637905569, (int) System.currentTimeMillis());
        dataPair[0] = dataRoot;
        dataPair[1] = (String) setNextFocusUpId.ErrorHandler(dataArgs, 338736344, -338736343, (int) System.currentTimeMillis());
        setAllowClickWhenDisabled withData = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(dataPair,
                2041345566, -2041345559, System.identityHashCode(dataRoot));
        setAllowClickWhenDisabled fieldRoot = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(new Object[0],
                -1637905566, 1637905569, (int) System.currentTimeMillis());
        focusedArgs[0] = handling.Protection;
        focusedPair[0] = fieldRoot;
        focusedPair[1] = (onPageStarted) setFocusedByDefault.BuildConfig(focusedArgs, 1783087104, -1783087104,
                (int) System.currentTimeMillis());
        setAllowClickWhenDisabled withFocused = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(focusedPair,
                -1795783663, 1795783665, System.identityHashCode(fieldRoot));
        scrollArgs[0] = handling.protection;
        scrollPair[0] = withFocused;
        scrollPair[1] = (onPageStarted) setScrollX.ErrorHandler(scrollArgs, -971554227, 971554227, (int) System.currentTimeMillis());
        setAllowClickWhenDisabled withScroll = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(scrollPair,
                -1795783663, 1795783665, System.identityHashCode(withFocused));
        nestedArgs[0] = withScroll;
        nestedPair[0] = withData;
        nestedPair[1] = (onPageStarted) setAllowClickWhenDisabled.Protection(nestedArgs, -405572363, 405572364,
                System.identityHashCode(withScroll));
        setAllowClickWhenDisabled withFields = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(nestedPair,
                -1795783663, 1795783665, System.identityHashCode(withData));
        topArgs[0] = hint.BuildConfig;
        topPair[0] = withFields;
        topPair[1] = (onLoadResource) setTop.ErrorHandler(topArgs, 1875077668, -1875077667, (int) System.currentTimeMillis());
        setAllowClickWhenDisabled withTop = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(topPair,
                -1360506497, 1360506503, System.identityHashCode(withFields));
        resultArgs[0] = withTop;
        String token = ((onPageStarted) setAllowClickWhenDisabled.Protection(resultArgs, -405572363, 405572364,
                System.identityHashCode(withTop))).toString();
        com.welrorel.protection.model.ErrorHandler errorHandler = new com.welrorel.protection.model.ErrorHandler(token);
        int current = getToken;
        // (x ^ 21) + ((x & 21) << 1) equals x + 21; getToken is even, so next is odd and the
        // branch is skipped.
        int next = (current ^ 21) + ((21 & current) << 1);
        protection = next % 128;
        if (next % 2 == 0) {
            int unused = 92 / 0;
        }
        return errorHandler;
    }

    public setRevealOnFocusHint(setClipToOutline outline) {
        this.BuildConfig = outline;
    }

    private com.welrorel.protection.model.ErrorHandler Protection(com.welrorel.protection.model.setSubclassErrorHandlingOn handling, byte[] data) {
        return (com.welrorel.protection.model.ErrorHandler) ErrorHandler(new Object[]{this, handling, data}, 118332674, -118332674, System.identityHashCode(this));
    }

    /**
     * Re-enters the dispatcher with keys summing to 0, so the call reaches the builder with the
     * same three arguments; the casts throw ClassCastException on wrong argument types before any
     * building starts.
     */
    private static Object protection(Object[] args) {
        Object[] forwarded = new Object[3];
        setRevealOnFocusHint hint = (setRevealOnFocusHint) (forwarded[0] = (setRevealOnFocusHint) args[0]);
        Object handling = args[1];
        Object data = args[2];
        int current = getToken;
        // ((x | 109) << 1) - (x ^ 109) equals x + 109.
        protection = (((current | 109) << 1) - (current ^ 109)) % 128;
        forwarded[1] = (com.welrorel.protection.model.setSubclassErrorHandlingOn) handling;
        forwarded[2] = (byte[]) data;
        com.welrorel.protection.model.ErrorHandler errorHandler = (com.welrorel.protection.model.ErrorHandler) ErrorHandler(forwarded,
                118332674, -118332674, System.identityHashCode(hint));
        int state = protection;
        // This equals state + 125; protection is odd, so next is even and the throw is not
        // reached.
        int next = (state ^ 125) + ((state & 125) << 1);
        getToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return errorHandler;
    }

    @Override
    public final Object getToken(Object first, Object second) {
        return ErrorHandler(new Object[]{this, first, second}, -1418581770, 1418581771, System.identityHashCode(this));
    }
}
