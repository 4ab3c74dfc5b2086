/*
 * An unchecked exception for this package, with an optional message.
 */
package app.tango.codec;

public class CodecException extends RuntimeException {

	public CodecException() {
		super();
	}

	public CodecException(String message) {
		super(message);
	}

}
