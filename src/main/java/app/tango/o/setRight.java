/*
 * Turns one values record, or an array of them, into an onPageStarted by chaining
 * setAllowClickWhenDisabled.Protection calls. All entry points go through getToken(Object[], int,
 * int, int), whose arithmetic test reduces to first + second. A sum of 0 builds from the four
 * fields of a single record; a sum of 1 hands the array to protection(Object[]). Two static
 * counters are stepped modulo 128 on each call.
 */
package app.tango.o;

public final class setRight {
    /**
     * getToken starts at 1 and ErrorHandler at 0, and every write sets one to the other plus an
     * odd constant modulo 128, so getToken stays odd and ErrorHandler stays even.
     */
    private static int ErrorHandler;
    private static int getToken;

    static {
        getToken = 1;
    }

    private static onPageStarted ErrorHandler(com.welrorel.protection.model.values values) {
        return (onPageStarted) getToken(new Object[]{values}, 1494571672, -1494571672, (int) System.currentTimeMillis());
    }

    /**
     * Handles an array of values: handleToken.BuildConfig turns setAnimationMatrix.getToken and
     * the array into an Iterable, which is added to an empty root, and the combined chain is
     * wrapped into the returned onPageStarted.
     */
    private static Object protection(Object[] args) {
        Object[] resultArgs = new Object[1];
        Object[] pair = new Object[2];
        Object[] listArgs = new Object[2];
        com.welrorel.protection.model.values[] allValues = (com.welrorel.protection.model.values[]) args[0];
        int current = getToken;
        // (x & 29) + (x | 29) equals x + 29.
        ErrorHandler = ((current & 0x1d) + (current | 0x1d)) % 128;
        setAllowClickWhenDisabled root = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(new Object[0],
                -1637905566, 1637905569, (int) System.currentTimeMillis());
        listArgs[0] = setAnimationMatrix.getToken;
        listArgs[1] = allValues;
        pair[0] = root;
        pair[1] = (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(listArgs, 1389428971, -1389428970,
                (int) System.currentTimeMillis());
        setAllowClickWhenDisabled combined = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(pair,
                -155338801, 155338810, System.identityHashCode(root));
        resultArgs[0] = combined;
        onPageStarted started = (onPageStarted) setAllowClickWhenDisabled.Protection(resultArgs, -405572363, 405572364,
                System.identityHashCode(combined));
        int state = getToken;
        // merged is state | 77, and low + merged is state + 77; getToken is odd, so next is even
        // and the throw is skipped.
        int low = state & 0x4d;
        int merged = state ^ 0x4d | low;
        int next = (low ^ merged) + ((merged & low) << 1);
        ErrorHandler = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return started;
    }

    /**
     * The keys sum to 1, so the dispatcher sends the array to protection(Object[]).
     */
    static onPageStarted ErrorHandler(com.welrorel.protection.model.values[] allValues) {
        return (onPageStarted) getToken(new Object[]{allValues}, 272744532, -272744531, (int) System.currentTimeMillis());
    }

    /**
     * Takes the same route as the private single-record overload, with keys summing to 0.
     */
    static onPageStarted fromValues(com.welrorel.protection.model.values values) {
        return (onPageStarted) getToken(new Object[]{values}, 1494571672, -1494571672,
                (int) System.currentTimeMillis());
    }

    /**
     * The test reduces bit by bit to first + second. With any sum other than 1, args[0] is one
     * values record whose getToken, BuildConfig, Protection and ErrorHandler fields are added to
     * an empty root in that order, each step keyed by the previous chain's identity hash, and the
     * chain is then wrapped.
     */
    public static Object getToken(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        Object result;
        if (first * -419 + second * 421 + ~(second | third) * 420 + (second | notFirst) * -420
                + (~(notFirst | ~second) | ~(second | ~third)) * 420 != 1) {
            Object[] resultArgs = new Object[1];
            Object[] errorPair = new Object[2];
            Object[] protectionPair = new Object[2];
            Object[] buildPair = new Object[2];
            Object[] tokenPair = new Object[2];
            com.welrorel.protection.model.values values = (com.welrorel.protection.model.values) args[0];
            int current = ErrorHandler;
            getToken = ((current ^ 0x63) + ((current & 0x63) << 1)) % 128;
            setAllowClickWhenDisabled root = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(new Object[0],
                    -1637905566, 1637905569, (int) System.currentTimeMillis());
            tokenPair[0] = root;
            tokenPair[1] = values.getToken;
            setAllowClickWhenDisabled withToken = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(tokenPair,
                    2041345566, -2041345559, System.identityHashCode(root));
            buildPair[0] = withToken;
            buildPair[1] = values.BuildConfig;
            setAllowClickWhenDisabled withBuild = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(buildPair,
                    2041345566, -2041345559, System.identityHashCode(withToken));
            protectionPair[0] = withBuild;
            protectionPair[1] = values.Protection;
            setAllowClickWhenDisabled withProtection = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(protectionPair,
                    1151800903, -1151800903, System.identityHashCode(withBuild));
            errorPair[0] = withProtection;
            errorPair[1] = values.ErrorHandler;
            setAllowClickWhenDisabled withError = (setAllowClickWhenDisabled) setAllowClickWhenDisabled.Protection(errorPair,
                    2041345566, -2041345559, System.identityHashCode(withProtection));
            resultArgs[0] = withError;
            result = (onPageStarted) setAllowClickWhenDisabled.Protection(resultArgs, -405572363, 405572364,
                    System.identityHashCode(withError));
            int state = ErrorHandler;
            // (x & 17) + (x | 17) equals x + 17; this overwrites the value of getToken set at the
            // start of the branch.
            getToken = ((state & 0x11) + (state | 0x11)) % 128;
        } else {
            result = protection(args);
        }
        return result;
    }
}
