/*
 * Gson serializer for BmobRelation that writes the relation with a default Gson, but returns null
 * when the relation holds no objects.
 */
package app.net;

import cn.bmob.v3.datatype.BmobRelation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class RelationConverter implements JsonSerializer<BmobRelation> {

	@Override
	public final JsonElement serialize(BmobRelation relation, Type type, JsonSerializationContext context) {
		if (relation.getObjects().size() == 0)
			return null;
		return new Gson().toJsonTree(relation);
	}
}
