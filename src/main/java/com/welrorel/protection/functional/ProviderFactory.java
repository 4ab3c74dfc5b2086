package com.welrorel.protection.functional;

/**
 * The check provider's name for {@link lambdaprotection1}.
 */
public final class ProviderFactory {

    private ProviderFactory() {
    }

    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return lambdaprotection1.Protection(args, first, second, salt);
    }
}
