package com.welrorel.protection.model;

/**
 * A labelled value of the configuration.
 */
public final class ConfigValue extends access000 {

    public ConfigValue(String label) {
        super(label);
    }
}
