/*
 * Adapts a String to the shared function interface by passing it to Conversions.access$2600 and
 * returning that result.
 */
package app.tango.o;

final class StringConversion implements com.welrorel.protection.functional.access100 {
    public static final StringConversion INSTANCE = new StringConversion();

    public StringConversion() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Conversions.access$2600((String) obj);
    }
}
