package app.tango.o;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: names in insertion order, each with a string, number, boolean, {@link JsonArray},
 * JsonObject or {@link #NULL}.
 */
public class JsonObject implements app.tango.internal.LoadedResource, Report, app.tango.shield.PayloadValue, onLoadResource,
        app.tango.protection.Resource {
    /** JSON's null, as a value that a map can hold. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object other) {
            return other == null || other == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final Map<String, Object> values = new LinkedHashMap<>();

    public JsonObject() {
    }

    /** Reads an object from the tokener, which stands before its '{'. */
    public JsonObject(JsonTokener reader) {
        if (reader.nextClean() != '{') {
            throw reader.syntaxError("A JSON object must begin with '{'");
        }
        while (true) {
            char c = reader.nextClean();
            if (c == '}') {
                return;
            }
            if (c == '\0') {
                throw reader.syntaxError("A JSON object must end with '}'");
            }
            reader.back();
            String key = reader.nextValue().toString();
            if (reader.nextClean() != ':') {
                throw reader.syntaxError("Expected ':' after a key");
            }
            put(key, reader.nextValue());
            c = reader.nextClean();
            if (c == '}') {
                return;
            }
            if (c != ',') {
                throw reader.syntaxError("Expected ',' or '}'");
            }
        }
    }

    /** Sets the value of key, or removes the key for a null value. */
    public JsonObject put(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        if (value == null) {
            values.remove(key);
        } else {
            testValidity(value);
            values.put(key, value);
        }
        return this;
    }

    /** The value of key as text; throws when there is none. */
    public String getString(String key) {
        Object value = values.get(key);
        if (value == null) {
            throw new JsonException("No value for " + key);
        }
        return value.toString();
    }

    public Object opt(String key) {
        return values.get(key);
    }

    /** Throws for a number that JSON can't hold: NaN or infinite. */
    public static void testValidity(Object value) {
        if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())
                || value instanceof Float && (((Float) value).isNaN() || ((Float) value).isInfinite())) {
            throw new JsonException("JSON does not allow non-finite numbers.");
        }
    }

    /** The value as JSON holds it: arrays and collections as JsonArray, maps as JsonObject. */
    public static Object wrap(Object value) {
        if (value == null) {
            return NULL;
        }
        if (value instanceof JsonObject || value instanceof JsonArray || value == NULL || value instanceof String
                || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof Collection) {
            return new JsonArray((Collection<?>) value);
        }
        if (value.getClass().isArray()) {
            return new JsonArray(value);
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            return object;
        }
        return value.toString();
    }

    public static String quote(String text) {
        StringBuilder out = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    out.append('\\').append(c);
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                default:
                    if (c < ' ') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }

    static void indent(Writer writer, int indent) throws IOException {
        for (int i = 0; i < indent; i++) {
            writer.write(' ');
        }
    }

    static Writer writeValue(Writer writer, Object value, int indentFactor, int indent) throws IOException {
        if (value == null || value == NULL) {
            writer.write("null");
        } else if (value instanceof Number) {
            testValidity(value);
            writer.write(value.toString());
        } else if (value instanceof Boolean) {
            writer.write(value.toString());
        } else if (value instanceof JsonObject) {
            ((JsonObject) value).write(writer, indentFactor, indent);
        } else if (value instanceof JsonArray) {
            ((JsonArray) value).write(writer, indentFactor, indent);
        } else if (value instanceof Collection || value instanceof Map || value.getClass().isArray()) {
            writeValue(writer, wrap(value), indentFactor, indent);
        } else {
            writer.write(quote(value.toString()));
        }
        return writer;
    }

    public Writer write(Writer writer, int indentFactor, int indent) {
        try {
            writer.write('{');
            boolean comma = false;
            int inner = indent + indentFactor;
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (comma) {
                    writer.write(',');
                }
                if (indentFactor > 0) {
                    writer.write('\n');
                }
                indent(writer, inner);
                writer.write(quote(entry.getKey()));
                writer.write(indentFactor > 0 ? ": " : ":");
                writeValue(writer, entry.getValue(), indentFactor, inner);
                comma = true;
            }
            if (indentFactor > 0 && comma) {
                writer.write('\n');
                indent(writer, indent);
            }
            writer.write('}');
            return writer;
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return write(new StringWriter(), 0, 0).toString();
    }
}
