/* Stand-in for the Bmob backend SDK: the base of every stored model class. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.DeleteListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the table named after the class. Save, update and delete change the store at once and report on the
 * main looper. Serializable because models travel in Intent extras.
 */
public class BmobObject implements Serializable {

    private static final long serialVersionUID = 1L;
    String objectId;
    /** "yyyy-MM-dd HH:mm:ss", set by save; updatedAt also by update. */
    String createdAt;
    String updatedAt;
    BmobACL acl;

    public String getObjectId() {
        return objectId;
    }

    /** Lets the app name an existing row (a pointer, or the target of update/delete) by its id alone. */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setACL(BmobACL acl) {
        this.acl = acl;
    }

    /** Always inserts a new row; objectId, createdAt and updatedAt are set on this object. */
    public void save(Context context, final SaveListener listener) {
        Store.bind(context);
        Store.insert(this);
        Store.post(listener::onSuccess);
    }

    /** Writes the non-null fields to the row named by objectId (like a partial update over the wire). */
    public void update(Context context, final UpdateListener listener) {
        Store.bind(context);
        final int code = Store.update(this);
        Store.post(() -> {
            if (code == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure(code, Store.message(code));
            }
        });
    }

    public void delete(Context context, final DeleteListener listener) {
        Store.bind(context);
        final int code = Store.delete(this);
        Store.post(() -> {
            if (code == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure(code, Store.message(code));
            }
        });
    }

    /** Updates each object's row as {@link #update} does, all or none; any of them may be of any class. */
    public void updateBatch(Context context, List<? extends BmobObject> objects, final UpdateListener listener) {
        Store.bind(context);
        final int code = Store.updateAll(objects);
        Store.post(() -> {
            if (code == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure(code, Store.message(code));
            }
        });
    }
}
