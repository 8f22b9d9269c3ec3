/* Stand-in for the Bmob backend SDK: an account, stored in the _User table. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;

/** Sign-up and login make the user current; it stays current for the rest of the app run. */
public class BmobUser extends BmobObject {

    private static final long serialVersionUID = 1L;
    String username;
    /** Stored with the row to check logins, never read back into objects. */
    String password;
    String email;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Refuses a username already taken; on success the new user is also logged in. */
    public void signUp(Context context, final SaveListener listener) {
        Store.bind(context);
        reply(Store.signUp(this), listener);
    }

    /** Fills this object (objectId, email, ...) from the stored user when name and password match. */
    public void login(Context context, final SaveListener listener) {
        Store.bind(context);
        reply(Store.login(this), listener);
    }

    /** A fresh copy of the logged-in user's row, or null when nobody has logged in. */
    public static BmobUser getCurrentUser(Context context) {
        Store.bind(context);
        return Store.currentUser();
    }

    private static void reply(final int code, final SaveListener listener) {
        Store.post(() -> {
            if (code == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure(code, Store.message(code));
            }
        });
    }
}
