import java.util.Vector;

/**
 * An ordered sequence of values held in a Vector, with parsing from a
 * JsonTokenizer and conversion to JSON text. Elements may be null.
 */
public final class JsonArray {
    /**
     * The elements of the array.
     */
    private Vector elements = new Vector();

    /**
     * Construct an empty JsonArray.
     */
    public JsonArray() {
    }

    /**
     * Construct a JsonArray using information from a JsonTokenizer.
     *
     * @param x A JsonTokenizer positioned at the opening bracket of the array.
     * @throws JsonException if an element is not followed by ',', ';' or ']'.
     */
    public JsonArray(JsonTokenizer x) throws JsonException {
        this();
        // Skip the opening bracket.
        x.nextChar();
        if (x.nextChar() == ']') {
            return;
        }
        // Returns the first character so that the loop reads it as an element.
        x.back();
        for (;;) {
            // A comma where a value should start stores a null element, so "[1,,2]" has three
            // elements; back() leaves the comma for the separator check.
            if (x.nextChar() == ',') {
                x.back();
                this.elements.addElement(null);
            } else {
                x.back();
                this.elements.addElement(x.nextValue());
            }
            switch (x.nextChar()) {
                case ',':
                // A ';' separates elements exactly as a ',' does.
                case ';':
                    // A separator followed directly by ']' closes the array, so a trailing comma
                    // adds nothing: "[1,]" has one element.
                    if (x.nextChar() == ']') {
                        return;
                    }
                    x.back();
                    break;
                case ']':
                    return;
                default:
                    throw x.syntaxError("Expected a ',' or ']'");
            }
        }
    }

    /**
     * Make a string from the contents of this JsonArray. The
     * <code>separator</code> string is inserted between each element.
     *
     * @param separator A string that will be inserted between the elements.
     * @return a string.
     * @throws JsonException If an element cannot be formatted.
     */
    private String join(String separator) throws JsonException {
        int length = this.elements.size();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i += 1) {
            if (i > 0) {
                sb.append(separator);
            }
            // Null elements go to the formatter too, and its exceptions propagate to the caller.
            sb.append(JsonFormatter.valueToString(this.elements.elementAt(i)));
        }
        return sb.toString();
    }

    /**
     * Make a JSON text of this JsonArray. For compactness, no unnecessary
     * whitespace is added. If it is not possible to produce the text then
     * null will be returned instead.
     *
     * @return a printable, displayable, transmittable representation of the
     * array.
     */
    public final String toString() {
        try {
            return new StringBuffer().append('[').append(this.join(",")).
                    append(']').toString();
        } catch (Exception e) {
            return null;
        }
    }
}
