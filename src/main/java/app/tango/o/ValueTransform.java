package app.tango.o;

import com.welrorel.protection.functional.access100;

/**
 * The bytes as lower-case hex, through {@link setRendererPriorityPolicy}.
 */
final class ValueTransform implements access100<byte[], String> {
    static final ValueTransform INSTANCE = new ValueTransform();

    @Override
    public String BuildConfig(byte[] bytes) {
        return setRendererPriorityPolicy.getToken(bytes);
    }
}
