package app.tango.runtime;

public final class CharCursor extends CipherState {
}
