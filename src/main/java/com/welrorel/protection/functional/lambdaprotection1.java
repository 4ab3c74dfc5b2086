package com.welrorel.protection.functional;

import java.util.concurrent.Callable;

/**
 * Turns work that may throw into work that gives an outcome: an exception of the given class
 * becomes a failed outcome, any other goes on up.
 */
public final class lambdaprotection1 {

    private lambdaprotection1() {
    }

    /**
     * args[1] is the exception class to catch. Sum 3: the Callable args[0] as a supplier of
     * outcomes; sum 5: the lambdaprotection4 args[0] as a function to outcomes; any other sum: the
     * Callable args[0] as a ResultProvider of outcomes.
     */
    public static Object Protection(Object[] args, int first, int second, int salt) {
        Class<? extends Exception> caught = (Class<? extends Exception>) args[1];
        switch (first + second) {
            case 3: {
                Callable<?> work = (Callable<?>) args[0];
                return (lambdacreateDefaultErrorHandlerMap6<lambdahandleToken5>) () -> attempt(work, caught);
            }
            case 5: {
                lambdaprotection4 work = (lambdaprotection4) args[0];
                return (access100<Object, lambdahandleToken5>) input -> attempt(() -> work.protection(input), caught);
            }
            default: {
                Callable<?> work = (Callable<?>) args[0];
                return (ResultProvider<lambdahandleToken5>) () -> attempt(work, caught);
            }
        }
    }

    private static lambdahandleToken5 attempt(Callable<?> work, Class<? extends Exception> caught) {
        try {
            return lambdahandleToken5.protection(work.call());
        } catch (Exception e) {
            if (caught.isInstance(e)) {
                return lambdahandleToken5.BuildConfig(e);
            }
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }
}
