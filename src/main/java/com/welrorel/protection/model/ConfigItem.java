package com.welrorel.protection.model;

/**
 * The configuration's name for {@link access000}.
 */
public final class ConfigItem extends access000 {

    public ConfigItem(String label) {
        super(label);
    }
}
