package app.net;

import cn.bmob.v3.datatype.BmobRelation;

import json.JsonMapper;
import json.JsonNode;
import json.TreeSerializer;

final class RelationConverter implements TreeSerializer {

	@Override
	public final JsonNode serialize(Object src) {
		BmobRelation relation = (BmobRelation) src;
		if (relation.getObjects().size() == 0)
			return null;
		return new JsonMapper().toTree(relation);
	}
}
