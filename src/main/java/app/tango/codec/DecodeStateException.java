/*
 * An unchecked exception that keeps its cause in its own field rather than handing it to the
 * superclass. getCause returns that field by way of applyAsync and readCause, so code that walks
 * causes through getCause still finds it.
 */
package app.tango.codec;

public final class DecodeStateException extends IllegalStateException {

	private Throwable cause;
    private static int state = 1;
    private static int lastState;

	DecodeStateException(String message, Throwable cause) {

		super(message);
		// The cause is stored here only, because super receives just the message.
		this.cause = cause;
	}

	@Override
	public final Throwable getCause() {
		final DecodeStateException es = this;
         return (Throwable)  applyAsync(new Object[]{es}, 1401911572, -1401911572, System.identityHashCode(es));
	}
    public static Object applyAsync(Object[] a, int sel,
                                    int __,int ___){ return readCause(a);}
    private static Object readCause(Object[] a){
        DecodeStateException d
                = (DecodeStateException) a[0];
        int last = lastState;
        state = (( ((last|10) << 1) -
                (last^10)-1)%128);
        Throwable dd = d.cause;
        int next = (last & ~21 | ~last & 21) - ~-(-((last & 21) << 1)) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException when reached
            int fault = 63 / 0;
        }
            return dd;
    }
}
