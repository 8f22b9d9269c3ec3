/* Stand-in for the JSON tree node of the Bmob SDK's bundled JSON library (json.JsonNode); hands on to Gson's JsonElement. */
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** A node of a parsed or built JSON tree. A missing member reads as a JSON null node. */
public final class JsonNode {

    final JsonElement element;

    JsonNode(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    /** This node as an object; throws IllegalStateException when it is no object. */
    public JsonNode asObject() {
        return new JsonNode(element.getAsJsonObject());
    }

    /** The member of this object node under name. */
    public JsonNode get(String name) {
        return new JsonNode(element.getAsJsonObject().get(name));
    }

    public String asString() {
        return element.getAsString();
    }

    public int asInt() {
        return element.getAsInt();
    }

    /** The node as JSON text: false reads "false", a string reads with its quotes. */
    @Override
    public String toString() {
        return element.toString();
    }
}
