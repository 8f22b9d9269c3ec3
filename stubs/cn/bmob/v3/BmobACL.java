/* Stand-in for the Bmob backend SDK: who may read and write a row. */
package cn.bmob.v3;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Access rights kept with the row and enforced by the store: reads filter queries and counts, writes guard update
 * and delete. The public entry is "*", users are keyed by objectId. A row saved without an ACL is open to all,
 * one with an ACL only to those it names. Serializable because it travels with models in Intent extras.
 */
public class BmobACL implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String PUBLIC = "*";
    private final HashMap<String, Map<String, Boolean>> acl = new HashMap<>();

    public void setPublicReadAccess(boolean allowed) {
        set(PUBLIC, "read", allowed);
    }

    public void setPublicWriteAccess(boolean allowed) {
        set(PUBLIC, "write", allowed);
    }

    /** A user without an objectId (not signed up, or null) cannot be named, so nothing is granted. */
    public void setReadAccess(BmobUser user, boolean allowed) {
        if (user != null && user.getObjectId() != null) {
            set(user.getObjectId(), "read", allowed);
        }
    }

    public void setWriteAccess(BmobUser user, boolean allowed) {
        if (user != null && user.getObjectId() != null) {
            set(user.getObjectId(), "write", allowed);
        }
    }

    /** The rights as the wire format has them, e.g. {"*": {"read": true}, "<userId>": {"write": true}}. */
    public Map<String, Map<String, Boolean>> getAcl() {
        return acl;
    }

    boolean allows(String userId, boolean read) {
        String right = read ? "read" : "write";
        return granted(PUBLIC, right) || userId != null && granted(userId, right);
    }

    private boolean granted(String who, String right) {
        Map<String, Boolean> rights = acl.get(who);
        return rights != null && Boolean.TRUE.equals(rights.get(right));
    }

    private void set(String who, String right, boolean allowed) {
        acl.computeIfAbsent(who, w -> new HashMap<>()).put(right, allowed);
    }
}
