package com.welrorel.protection.model;

/**
 * How a challenge session is entered: access000 waits for the session's lock.
 */
public enum access100 {
    access000,
}
