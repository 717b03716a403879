/*
 * Wraps kotlinx.serialization's default Json instance, encoding a value to JSON text with the
 * serializer the caller passes.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** kotlinx.serialization's JSON format with its default settings. */
public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec(Json.Default);

    private final Json json;

    /**
     * Private, so DEFAULT is the only instance.
     */
    private JsonCodec(Json json) {
        this.json = json;
    }

    public String encodeToString(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }
}
