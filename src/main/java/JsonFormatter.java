/**
 * Writes single values as JSON text.
 */
public final class JsonFormatter {

    private JsonFormatter() {
    }

    /**
     * Returns the JSON text of a value: null, a String, a Boolean, an Integer, Long or Double, or
     * a JsonArray.
     *
     * @throws JsonException for a non-finite Double or a value of another type.
     */
    public static String valueToString(Object value) throws JsonException {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return quote((String) value);
        }
        if (value instanceof Double
                && (((Double) value).isInfinite() || ((Double) value).isNaN())) {
            throw new JsonException("JSON does not allow non-finite numbers");
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Double
                || value instanceof Boolean || value instanceof JsonArray) {
            return value.toString();
        }
        throw new JsonException("Cannot write a " + value.getClass().getName() + " as JSON");
    }

    /**
     * Puts a string in quotes, escaping quotes, backslashes and control characters.
     */
    private static String quote(String s) {
        StringBuffer sb = new StringBuffer();
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    sb.append('\\').append(c);
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < ' ') {
                        String hex = "000" + Integer.toHexString(c);
                        sb.append("\\u").append(hex.substring(hex.length() - 4));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
