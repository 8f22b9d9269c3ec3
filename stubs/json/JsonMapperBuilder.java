/* Stand-in for the mapper builder of the Bmob SDK's bundled JSON library (json.JsonMapperBuilder); hands on to GsonBuilder. */
package json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializer;

/** Builds a mapper that writes the registered types through their serializers. */
public final class JsonMapperBuilder {

    private final GsonBuilder builder = new GsonBuilder();

    public JsonMapperBuilder registerAdapter(Class<?> type, final TreeSerializer serializer) {
        builder.registerTypeAdapter(type, (JsonSerializer<Object>) (src, typeOfSrc, context) -> {
            JsonNode node = serializer.serialize(src);
            JsonElement element = node == null ? JsonNull.INSTANCE : node.element;
            return element;
        });
        return this;
    }

    public JsonMapper build() {
        return new JsonMapper(builder.create());
    }
}
