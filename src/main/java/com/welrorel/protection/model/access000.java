package com.welrorel.protection.model;

/**
 * A labelled item of the configuration; ErrorHandler is the label.
 */
public class access000 extends Receiver {

    public access000(String label) {
        super(label);
    }
}
