/**
 * Reads values one at a time from a JSON text.
 */
public final class JsonTokenizer {

    private String text;
    private int index = 0;

    public JsonTokenizer(String text) {
        this.text = text;
    }

    /**
     * Returns the next character and moves past it; 0 at the end of the text, which also counts
     * as one character so that back() returns to the end.
     */
    private char next() {
        char c = index < text.length() ? text.charAt(index) : 0;
        index++;
        return c;
    }

    /**
     * Steps back one character.
     */
    public void back() {
        if (index > 0) {
            index--;
        }
    }

    /**
     * Returns the next character that is not whitespace, or 0 at the end of the text.
     */
    public char nextChar() {
        for (;;) {
            char c = next();
            if (c == 0 || c > ' ') {
                return c;
            }
        }
    }

    /**
     * Reads one value: a quoted string, a nested array, or a word up to a separator or bracket,
     * which becomes a Boolean, null, an Integer, Long or Double, or else stays a String.
     *
     * @throws JsonException if no value starts here or a string is not closed.
     */
    public Object nextValue() throws JsonException {
        char c = nextChar();
        if (c == '"') {
            return nextString();
        }
        if (c == '[') {
            back();
            return new JsonArray(this);
        }
        StringBuffer sb = new StringBuffer();
        while (c > ' ' && ",;[]\"".indexOf(c) < 0) {
            sb.append(c);
            c = next();
        }
        back();
        String word = sb.toString();
        if (word.length() == 0) {
            throw syntaxError("Missing value");
        }
        if (word.equals("true")) {
            return Boolean.TRUE;
        }
        if (word.equals("false")) {
            return Boolean.FALSE;
        }
        if (word.equals("null")) {
            return null;
        }
        if (Character.isDigit(word.charAt(0)) || word.charAt(0) == '-') {
            try {
                return Integer.valueOf(word);
            } catch (NumberFormatException e) {
            }
            try {
                return Long.valueOf(word);
            } catch (NumberFormatException e) {
            }
            try {
                return Double.valueOf(word);
            } catch (NumberFormatException e) {
            }
        }
        return word;
    }

    /**
     * Reads the rest of a quoted string, after its opening quote, resolving backslash escapes.
     */
    private String nextString() throws JsonException {
        StringBuffer sb = new StringBuffer();
        for (;;) {
            char c = next();
            if (c == 0 || c == '\n' || c == '\r') {
                throw syntaxError("Unterminated string");
            }
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                c = next();
                switch (c) {
                    case 'b':
                        c = '\b';
                        break;
                    case 't':
                        c = '\t';
                        break;
                    case 'n':
                        c = '\n';
                        break;
                    case 'f':
                        c = '\f';
                        break;
                    case 'r':
                        c = '\r';
                        break;
                    case 'u':
                        if (index + 4 > text.length()) {
                            throw syntaxError("Bad escape");
                        }
                        try {
                            c = (char) Integer.parseInt(text.substring(index, index + 4), 16);
                        } catch (NumberFormatException e) {
                            throw syntaxError("Bad escape");
                        }
                        index += 4;
                        break;
                }
            }
            sb.append(c);
        }
    }

    /**
     * Makes a JsonException that names the position in the text.
     */
    public JsonException syntaxError(String message) {
        return new JsonException(message + " at character " + index);
    }
}
