/**
 * Thrown when JSON text cannot be read or a value cannot be written as JSON.
 */
public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
