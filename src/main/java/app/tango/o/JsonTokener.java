package app.tango.o;

/**
 * Reads JSON text a character at a time for {@link JsonObject} and {@link JsonArray}.
 */
public class JsonTokener {
    private final String text;
    private int index;

    public JsonTokener(String text) {
        this.text = text;
    }

    /** Sum 0: the JsonException for the tokener args[0] with the message args[1], at its position. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        JsonTokener reader = (JsonTokener) args[0];
        return reader.syntaxError((String) args[1]);
    }

    public JsonException syntaxError(String message) {
        return new JsonException(message + " at " + index);
    }

    /** Steps back one character, so that the next read gives it again. */
    public void back() {
        if (index > 0) {
            index--;
        }
    }

    private char next() {
        return index < text.length() ? text.charAt(index++) : '\0';
    }

    /** The next character that is not white space, or '\0' at the end. */
    public char nextClean() {
        char c;
        do {
            c = next();
        } while (c != '\0' && c <= ' ');
        return c;
    }

    /** The next value: a string, number, boolean, {@link JsonObject#NULL}, object or array. */
    public Object nextValue() {
        char c = nextClean();
        if (c == '{') {
            back();
            return new JsonObject(this);
        }
        if (c == '[') {
            back();
            return new JsonArray(this);
        }
        if (c == '"' || c == '\'') {
            return nextString(c);
        }
        StringBuilder word = new StringBuilder();
        while (c >= ' ' && ",:]}/\\\"[{;=#".indexOf(c) < 0) {
            word.append(c);
            c = next();
        }
        back();
        String value = word.toString().trim();
        if (value.isEmpty()) {
            throw syntaxError("Missing value");
        }
        switch (value) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "null":
                return JsonObject.NULL;
            default:
                try {
                    if (value.matches("-?\\d+")) {
                        long number = Long.parseLong(value);
                        return number == (int) number ? (Object) (int) number : (Object) number;
                    }
                    return Double.valueOf(value);
                } catch (NumberFormatException e) {
                    return value;
                }
        }
    }

    private String nextString(char quote) {
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = next();
            if (c == '\0' || c == '\n' || c == '\r') {
                throw syntaxError("Unterminated string");
            }
            if (c == quote) {
                return out.toString();
            }
            if (c == '\\') {
                c = next();
                switch (c) {
                    case 'b':
                        out.append('\b');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    case 'n':
                        out.append('\n');
                        break;
                    case 'f':
                        out.append('\f');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 'u':
                        out.append((char) Integer.parseInt(text.substring(index, index + 4), 16));
                        index += 4;
                        break;
                    default:
                        out.append(c);
                }
            } else {
                out.append(c);
            }
        }
    }
}
