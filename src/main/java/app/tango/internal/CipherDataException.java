/*
 * A CipherException subtype that is built either bare or with a message handed up to its parent.
 */
package app.tango.internal;

public class CipherDataException extends CipherException
{
    public CipherDataException() {
    }
    
    public CipherDataException(final String s) {
        super(s);
    }
}
