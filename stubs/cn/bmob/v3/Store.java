/* Stand-in for the Bmob backend SDK: the in-process store that takes the server's place. */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The backend, kept in memory: one table of rows per model class (the class's simple name, {@code _User} for
 * users). A row maps field names to values read by reflection; a field holding a BmobObject is stored as a
 * {@link Pointer}. Rows also keep objectId, createdAt, updatedAt, the ACL and an insertion number. The store
 * belongs to one application: a new application context (a new app run, a new Robolectric test) starts empty.
 */
final class Store {

    static final int NOT_FOUND = 101;
    static final int MISSING_ID = 104;
    static final int NO_PERMISSION = 105;
    static final int USERNAME_TAKEN = 202;
    static final int BAD_LOGIN = 203;
    static final int NO_TYPE = 9015;
    static final String USER_TABLE = "_User";
    static final String SEQ = "_seq";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    private static Context app;
    private static Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private static String currentUserId;
    private static long seq;

    /** A stored reference to a row of another table. */
    static final class Pointer implements Serializable {
        private static final long serialVersionUID = 1L;
        final String table;
        final String id;

        Pointer(String table, String id) {
            this.table = table;
            this.id = id;
        }
    }

    private Store() {
    }

    /** Starts a fresh store when the application changes, so no rows or login pass between runs or tests. */
    static synchronized void bind(Context context) {
        Context application = context == null ? null : context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        if (application != null && application != app) {
            app = application;
            tables = new HashMap<>();
            currentUserId = null;
            seq = 0;
        }
    }

    /** Callbacks never run inline: callers start requests before the objects the callbacks fill exist. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static String message(int code) {
        switch (code) {
            case NOT_FOUND: return "object not found";
            case MISSING_ID: return "objectId is missing";
            case NO_PERMISSION: return "no permission for this object";
            case USERNAME_TAKEN: return "username already taken";
            case BAD_LOGIN: return "username or password incorrect";
            default: return "query type unknown";
        }
    }

    static String tableOf(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? USER_TABLE : type.getSimpleName();
    }

    // ---------------------------------------------------------------- writes

    static synchronized void insert(BmobObject object) {
        String table = tableOf(object.getClass());
        String now = now();
        Map<String, Object> row = values(object);
        object.objectId = newId(table);
        object.createdAt = now;
        object.updatedAt = now;
        row.put("objectId", object.objectId);
        row.put("createdAt", now);
        row.put("updatedAt", now);
        row.put("ACL", copy(object.acl));
        row.put(SEQ, seq++);
        rows(table).add(row);
    }

    /** Writes the object's non-null fields into its row; returns 0 or an error code. */
    static synchronized int update(BmobObject object) {
        int code = checkWrite(object);
        if (code == 0) {
            apply(object, now());
        }
        return code;
    }

    /** All or nothing: every object is checked before any is written. */
    static synchronized int updateAll(List<? extends BmobObject> objects) {
        for (BmobObject object : objects) {
            int code = checkWrite(object);
            if (code != 0) {
                return code;
            }
        }
        String now = now();
        for (BmobObject object : objects) {
            apply(object, now);
        }
        return 0;
    }

    static synchronized int delete(BmobObject object) {
        int code = checkWrite(object);
        if (code == 0) {
            String table = tableOf(object.getClass());
            rows(table).remove(row(table, object.objectId));
        }
        return code;
    }

    private static int checkWrite(BmobObject object) {
        if (object.objectId == null) {
            return MISSING_ID;
        }
        Map<String, Object> row = row(tableOf(object.getClass()), object.objectId);
        return row == null ? NOT_FOUND : allowed(row, false) ? 0 : NO_PERMISSION;
    }

    private static void apply(BmobObject object, String now) {
        Map<String, Object> row = row(tableOf(object.getClass()), object.objectId);
        row.putAll(values(object));
        if (object.acl != null) {
            row.put("ACL", copy(object.acl));
        }
        row.put("updatedAt", now);
        object.updatedAt = now;
    }

    // ---------------------------------------------------------------- users

    static synchronized int signUp(BmobUser user) {
        if (user.username == null || user.username.isEmpty() || findUser(user.username) != null) {
            return USERNAME_TAKEN;
        }
        insert(user);
        currentUserId = user.objectId;
        return 0;
    }

    /** Checks name and password, then fills the object from its row and makes it the current user. */
    static synchronized int login(BmobUser user) {
        Map<String, Object> row = user.username == null ? null : findUser(user.username);
        if (row == null || user.password == null || !user.password.equals(row.get("password"))) {
            return BAD_LOGIN;
        }
        fill(user, row, Collections.emptySet());
        currentUserId = user.objectId;
        return 0;
    }

    static synchronized BmobUser currentUser() {
        Map<String, Object> row = currentUserId == null ? null : row(USER_TABLE, currentUserId);
        return row == null ? null : toObject(BmobUser.class, row, Collections.emptySet());
    }

    private static Map<String, Object> findUser(String username) {
        for (Map<String, Object> row : rows(USER_TABLE)) {
            if (username.equals(row.get("username"))) {
                return row;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- reads

    /** The rows of a table the current user may read and the query matches, ordered, optionally paged. */
    static synchronized List<Map<String, Object>> select(BmobQuery<?> query, String table, boolean page) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (allowed(row, true) && query.matches(row)) {
                found.add(row);
            }
        }
        found.sort(query.comparator());
        if (!page) {
            return found;
        }
        int from = Math.min(Math.max(query.skip, 0), found.size());
        int to = query.limit > 0 ? Math.min(found.size(), from + query.limit) : found.size();
        return new ArrayList<>(found.subList(from, to));
    }

    static synchronized <T> List<T> find(BmobQuery<?> query, Class<T> type) {
        List<T> objects = new ArrayList<>();
        for (Map<String, Object> row : select(query, tableOf(type), true)) {
            objects.add(toObject(type, row, query.includes));
        }
        return objects;
    }

    static synchronized Map<String, Object> row(String table, String id) {
        for (Map<String, Object> row : rows(table)) {
            if (row.get("objectId").equals(id)) {
                return row;
            }
        }
        return null;
    }

    static synchronized boolean readable(Map<String, Object> row) {
        return allowed(row, true);
    }

    private static boolean allowed(Map<String, Object> row, boolean read) {
        BmobACL acl = (BmobACL) row.get("ACL");
        return acl == null || acl.allows(currentUserId, read);
    }

    private static List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Plain values compare by value, numbers as numbers, objects and pointers by objectId. */
    static Object norm(Object value) {
        if (value instanceof BmobObject) {
            return ((BmobObject) value).objectId;
        }
        if (value instanceof Pointer) {
            return ((Pointer) value).id;
        }
        return value instanceof Number ? (Object) ((Number) value).doubleValue() : value;
    }

    // ---------------------------------------------------------------- objects <-> rows

    /** Declared fields of the model class and its superclasses below BmobObject, static and transient left out. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != BmobObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && names.add(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The object's non-null values; an object value becomes a pointer, or nothing if it has no objectId yet. */
    private static Map<String, Object> values(BmobObject object) {
        Map<String, Object> values = new HashMap<>();
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof BmobObject) {
                String id = ((BmobObject) value).objectId;
                value = id == null ? null : new Pointer(tableOf(value.getClass()), id);
            } else if (!(value instanceof Serializable)) {
                value = null;
            }
            if (value != null) {
                values.put(field.getName(), copy(value));
            }
        }
        return values;
    }

    static <T> T toObject(Class<T> type, Map<String, Object> row, Set<String> includes) {
        T object = newInstance(type);
        fill((BmobObject) object, row, includes);
        return object;
    }

    /**
     * Sets the object's fields from the row. A pointer becomes an object holding only its objectId unless an
     * include path names it, then it is filled from its own row (paths after the dot apply to that row).
     * Fields the row lacks keep the value the class's constructor gave them; a user's password is never read back.
     */
    private static void fill(BmobObject object, Map<String, Object> row, Set<String> includes) {
        object.objectId = (String) row.get("objectId");
        object.createdAt = (String) row.get("createdAt");
        object.updatedAt = (String) row.get("updatedAt");
        object.acl = (BmobACL) copy(row.get("ACL"));
        boolean user = object instanceof BmobUser;
        for (Field field : fields(object.getClass())) {
            Object value = row.get(field.getName());
            if (value == null || user && field.getName().equals("password")) {
                continue;
            }
            if (value instanceof Pointer) {
                if (!BmobObject.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                Pointer pointer = (Pointer) value;
                Set<String> inner = subPaths(includes, field.getName());
                Map<String, Object> target = inner == null ? null : row(pointer.table, pointer.id);
                BmobObject ref = (BmobObject) newInstance(field.getType());
                if (target != null) {
                    fill(ref, target, inner);
                } else {
                    ref.objectId = pointer.id;
                }
                value = ref;
            } else {
                value = copy(value);
            }
            try {
                field.set(object, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // The class changed the field's type since the row was written: leave it unset.
            }
        }
    }

    /** The include paths below {@code name}, or null when no path names it. */
    private static Set<String> subPaths(Set<String> includes, String name) {
        Set<String> inner = null;
        for (String path : includes) {
            if (path.equals(name) || path.startsWith(name + ".")) {
                inner = inner == null ? new HashSet<>() : inner;
                if (path.length() > name.length()) {
                    inner.add(path.substring(name.length() + 1));
                }
            }
        }
        return inner;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    /** Rows never share mutable values with the app's objects, as they would not over the network. */
    private static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Pointer) {
            return value;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            return value;
        }
    }

    private static String newId(String table) {
        while (true) {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
            }
            if (row(table, id.toString()) == null) {
                return id.toString();
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
