/* Stand-in for the Bmob backend SDK: result of a query. */
package cn.bmob.v3.listener;

import java.util.List;

/**
 * An interface because the app's listeners implement it; called on the main looper. The type argument the
 * implementing class gives is what the query returns, so it must be a concrete model class.
 */
public interface FindListener<T> {

    void onSuccess(List<T> objects);

    void onError(int code, String message);
}
