package com.welrorel.protection.model;

/**
 * A signed payload, as the text sent in the token request.
 */
public final class ErrorHandler extends Receiver {

    public ErrorHandler(String signed) {
        super(signed);
    }
}
