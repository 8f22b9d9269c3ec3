/* Stand-in for the custom-serializer interface of the Bmob SDK's bundled JSON library (json.TreeSerializer). */
package json;

/** Turns one value into a JSON tree; a null result writes JSON null. */
public interface TreeSerializer {

    JsonNode serialize(Object src);
}
