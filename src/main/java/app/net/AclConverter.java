package app.net;

import cn.bmob.v3.BmobACL;

import json.JsonMapper;
import json.JsonNode;
import json.TreeSerializer;

final class AclConverter implements TreeSerializer {

	@Override
	public final JsonNode serialize(Object obj) {
		BmobACL acl = (BmobACL) obj;

		return new JsonMapper().toTree(acl.getAcl());
	}
}
