package com.welrorel.protection.model;

/**
 * A piece of text that a request carries: ErrorHandler is the text.
 */
public class Receiver {
    public final String ErrorHandler;

    public Receiver(String text) {
        this.ErrorHandler = text;
    }

    @Override
    public String toString() {
        return ErrorHandler;
    }
}
