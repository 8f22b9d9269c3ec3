/* Stand-in for the Bmob backend SDK: a query over one table of the store. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Conditions, include paths, order and paging, run against the store when findObjects or count is called. Values
 * are taken when a condition is added; a model object given as a value stands for its objectId.
 */
public class BmobQuery<T> {

    private final List<Predicate<Map<String, Object>>> conditions = new ArrayList<>();
    Set<String> includes = Collections.emptySet();
    private String order;
    int limit;
    int skip;

    /** Comma list of pointer fields to fill, "a.b" reaching into the row a points to. */
    public void include(String paths) {
        includes = new HashSet<>();
        for (String path : paths.split(",")) {
            includes.add(path.trim());
        }
    }

    public void addWhereEqualTo(String key, Object value) {
        final Object wanted = Store.norm(value);
        conditions.add(row -> Objects.equals(Store.norm(row.get(key)), wanted));
    }

    /** Also matches rows that lack the key. */
    public void addWhereNotEqualTo(String key, Object value) {
        final Object unwanted = Store.norm(value);
        conditions.add(row -> !Objects.equals(Store.norm(row.get(key)), unwanted));
    }

    public void addWhereContainedIn(String key, Collection<?> values) {
        final Set<Object> wanted = normAll(values);
        conditions.add(row -> wanted.contains(Store.norm(row.get(key))));
    }

    public void addWhereNotContainedIn(String key, Collection<?> values) {
        final Set<Object> unwanted = normAll(values);
        conditions.add(row -> !unwanted.contains(Store.norm(row.get(key))));
    }

    public void addWhereExists(String key) {
        conditions.add(row -> row.get(key) != null);
    }

    public void addWhereStartsWith(String key, String prefix) {
        conditions.add(row -> row.get(key) instanceof String && ((String) row.get(key)).startsWith(prefix));
    }

    /** The pointer at key must name a row of table className that the inner query matches and the user may read. */
    public void addWhereMatchesQuery(String key, String className, BmobQuery<?> inner) {
        conditions.add(row -> {
            Object pointer = row.get(key);
            Map<String, Object> target = pointer instanceof Store.Pointer
                    ? Store.row(className, ((Store.Pointer) pointer).id) : null;
            return target != null && Store.readable(target) && inner.matches(target);
        });
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /** Comma list of fields, "-field" descending; replaces an earlier order. Ties keep the order of saving. */
    public void order(String fields) {
        order = fields;
    }

    /**
     * The table is read from the listener's declared type (FindListener&lt;Post&gt;), because the query's own type
     * argument is erased and the app often uses a raw query.
     */
    public void findObjects(Context context, final FindListener<T> listener) {
        Store.bind(context);
        final Class<?> type = resultType(listener.getClass());
        List<?> found = null;
        String error = "result type of " + listener.getClass().getName() + " unknown";
        if (type != null) {
            try {
                found = Store.find(this, type);
            } catch (IllegalStateException e) {
                error = e.getMessage();
            }
        }
        @SuppressWarnings("unchecked")
        final List<T> result = (List<T>) found;
        final String message = error;
        Store.post(() -> {
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onError(Store.NO_TYPE, message);
            }
        });
    }

    /** Counts the matching rows of the class's table, ignoring skip and limit. */
    public void count(Context context, Class<T> type, final CountListener listener) {
        Store.bind(context);
        final int count = Store.select(this, Store.tableOf(type), false).size();
        Store.post(() -> listener.onSuccess(count));
    }

    boolean matches(Map<String, Object> row) {
        for (Predicate<Map<String, Object>> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    Comparator<Map<String, Object>> comparator() {
        final String[] keys = order == null ? new String[0] : order.split(",");
        final boolean newestFirst = keys.length > 0 && keys[0].trim().startsWith("-");
        return (a, b) -> {
            for (String key : keys) {
                key = key.trim();
                boolean descending = key.startsWith("-");
                String field = descending ? key.substring(1) : key;
                int c = compare(Store.norm(a.get(field)), Store.norm(b.get(field)));
                if (c != 0) {
                    return descending ? -c : c;
                }
            }
            int c = Long.compare((Long) a.get(Store.SEQ), (Long) b.get(Store.SEQ));
            return newestFirst ? -c : c;
        };
    }

    /** Missing values sort first, like the lowest value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == y ? 0 : x == null ? -1 : 1;
        }
        if (x instanceof Comparable && x.getClass() == y.getClass()) {
            return ((Comparable) x).compareTo(y);
        }
        return x.toString().compareTo(y.toString());
    }

    private static Set<Object> normAll(Collection<?> values) {
        Set<Object> set = new HashSet<>();
        if (values != null) {
            for (Object value : values) {
                set.add(Store.norm(value));
            }
        }
        return set;
    }

    private static Class<?> resultType(Class<?> listenerClass) {
        for (Class<?> c = listenerClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == FindListener.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof Class) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }
}
