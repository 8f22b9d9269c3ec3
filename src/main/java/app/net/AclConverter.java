/*
 * Gson serializer for BmobACL that writes only the value returned by getAcl(), converted by a
 * fresh default Gson, instead of the ACL object's own fields.
 */
package app.net;

import cn.bmob.v3.BmobACL;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class AclConverter implements JsonSerializer<BmobACL> {

	@Override
	public final JsonElement serialize(BmobACL acl, Type type, JsonSerializationContext context) {

		return new Gson().toJsonTree(acl.getAcl());
	}
}
