package com.welrorel.protection.model;

import java.util.Map;

/**
 * Two groups of name-value pairs that are signed together, the second group first.
 */
public final class lambdacreateDefaultErrorHandlerMap6 {
    public final Iterable<Map.Entry<String, String>> protection;
    public final Iterable<Map.Entry<String, String>> Protection;

    public lambdacreateDefaultErrorHandlerMap6(Iterable<Map.Entry<String, String>> first,
            Iterable<Map.Entry<String, String>> second) {
        this.protection = first;
        this.Protection = second;
    }
}
