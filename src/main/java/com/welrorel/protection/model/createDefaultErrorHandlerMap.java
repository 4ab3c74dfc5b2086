package com.welrorel.protection.model;

/**
 * The encoded text of a T, ready to send.
 */
public final class createDefaultErrorHandlerMap<T> extends Receiver {

    public createDefaultErrorHandlerMap(String encoded) {
        super(encoded);
    }
}
