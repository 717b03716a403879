package unnamed;

/** A JSON format that cannot be used. */
public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message) {
        super(message);
    }
}
