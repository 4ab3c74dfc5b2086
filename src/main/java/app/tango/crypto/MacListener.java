/*
 * Empty interface with no methods; Poly1305Mac holds one field of this type.
 */
package app.tango.crypto;

public interface MacListener {}
