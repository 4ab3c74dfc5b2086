package app.tango.protection;

/**
 * A JSON object read or written by the token flow; {@link app.tango.o.JsonObject} is one.
 */
public interface Resource {

    /** Sum 3: the string that the object args[0] holds under the name args[1]. */
    static Object invoke(Object[] args, int first, int second, int salt) {
        return ((app.tango.o.JsonObject) args[0]).getString((String) args[1]);
    }
}
