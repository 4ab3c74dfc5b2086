package app.tango.o;

/**
 * The signer's name for the client's session, {@link app.tango.protection.ChallengeLock}.
 */
public interface setClipToOutline {
}
