package app.tango.protection;

import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

/**
 * Makes the encoders of request bodies: each encrypts what its mapper gives, through
 * {@link EncryptingMapper}.
 */
final class Encoders {

    private Encoders() {
    }

    static <T> access100<T, createDefaultErrorHandlerMap<T>> wrap(access100<T, ? extends Resource> mapper) {
        return EncryptingMapper.create((access100<T, Resource>) mapper);
    }
}
