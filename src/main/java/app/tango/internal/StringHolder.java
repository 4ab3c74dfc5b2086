/*
 * Holds one String, set at construction and never changed.
 */
package app.tango.internal;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
