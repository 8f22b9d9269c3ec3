/* Stand-in for the Bmob backend SDK: a many-to-many relation value. */
package cn.bmob.v3.datatype;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Only the embedded JSON helper reads it (app/net RelationConverter): it asks for the related objects. */
public class BmobRelation implements Serializable {

    private static final long serialVersionUID = 1L;
    private final List<Object> objects = new ArrayList<>();

    public List<Object> getObjects() {
        return objects;
    }
}
