/*
 * Adapts a Byte to the shared one-argument function interface by passing it to
 * Conversions.access$1800 and returning that result.
 */
package app.tango.o;

final class ByteConversion implements com.welrorel.protection.functional.access100 {
    public static final ByteConversion INSTANCE = new ByteConversion();

    public ByteConversion() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Conversions.access$1800((Byte) obj);
    }
}
