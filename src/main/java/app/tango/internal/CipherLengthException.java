/*
 * A final CipherException subtype that is built either bare or with a message handed up to its
 * parent.
 */
package app.tango.internal;

public final class CipherLengthException extends CipherException
{
    public CipherLengthException() {
    }
    
    public CipherLengthException(final String s) {
        super(s);
    }
}
