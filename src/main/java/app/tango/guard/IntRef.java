/*
 * Mutable int holder passed by reference so a callee can update the caller's value.
 */
package app.tango.guard;

public class IntRef {
    public int value;
}
