package com.welrorel.protection.model;

/**
 * The configuration's name for a {@link values} record.
 */
public final class ConfigValue extends values {

    public ConfigValue(String name, String value, String source, int kind) {
        super(name, value, source, kind);
    }
}
