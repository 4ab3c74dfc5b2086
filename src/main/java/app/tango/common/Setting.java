package app.tango.common;

/**
 * A named setting of the client configuration.
 */
public final class Setting {
    public final String name;
    public final String value;

    public Setting(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
