package app.tango.shield;

/**
 * The payload factories' name for {@link app.tango.core.EntryBundle}.
 */
public interface PayloadValue {
}
