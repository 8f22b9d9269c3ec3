/* Stand-in for the object mapper of the Bmob SDK's bundled JSON library (json.JsonMapper); hands on to Gson. */
package json;

import com.google.gson.Gson;

/** Objects to JSON text or trees and back. */
public class JsonMapper {

    private final Gson gson;

    public JsonMapper() {
        this(new Gson());
    }

    JsonMapper(Gson gson) {
        this.gson = gson;
    }

    public JsonNode toTree(Object src) {
        return new JsonNode(gson.toJsonTree(src));
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
