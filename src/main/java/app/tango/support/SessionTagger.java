package app.tango.support;

import app.tango.o.setClipToOutline;
import app.tango.o.setRevealOnFocusHint;

import com.welrorel.protection.functional.BuildConfig;
import com.welrorel.protection.model.ErrorHandler;
import com.welrorel.protection.model.setSubclassErrorHandlingOn;

/**
 * Writes a signed payload for a session, through {@link setRevealOnFocusHint}.
 */
public final class SessionTagger implements BuildConfig<setSubclassErrorHandlingOn, byte[], ErrorHandler> {
    private final setRevealOnFocusHint tagger;

    public SessionTagger(SessionContext session) {
        tagger = new setRevealOnFocusHint((setClipToOutline) session);
    }

    @Override
    public ErrorHandler getToken(setSubclassErrorHandlingOn payload, byte[] signature) {
        return (ErrorHandler) tagger.getToken(payload, signature);
    }
}
