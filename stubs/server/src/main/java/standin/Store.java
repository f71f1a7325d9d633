package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * What the app has sent, kept in memory while the program runs: records by kind (users, threads,
 * replies, questions, income records, ...), each a map with an "id" numbered per kind and its
 * "created" time in milliseconds; the sessions that sign users in; uploaded files. Every request
 * is answered under the router's lock, so nothing here needs its own.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> mKinds = new HashMap<>();
    private final Map<String, Long> mNextIds = new HashMap<>();
    private final Map<String, Object> mSessions = new HashMap<>();
    private final Map<String, Request.Upload> mUploads = new HashMap<>();

    /**
     * Keeps the record under kind, giving it the next id of that kind and its creation time.
     */
    public Map<String, Object> add(String kind, Map<String, Object> record) {
        long id = mNextIds.merge(kind, 1L, Long::sum);
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("id", id);
        kept.put("created", System.currentTimeMillis());
        kept.putAll(record);
        mKinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(kept);
        return kept;
    }

    /**
     * The records of a kind, oldest first (a copy of the list; the records are the kept ones).
     */
    public List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> list = mKinds.get(kind);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<Map<String, Object>> where(String kind, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : all(kind)) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    public Map<String, Object> find(String kind, String key, Object value) {
        for (Map<String, Object> record : all(kind)) {
            if (same(record.get(key), value)) {
                return record;
            }
        }
        return null;
    }

    public Map<String, Object> byId(String kind, Object id) {
        return find(kind, "id", id);
    }

    public int count(String kind, Predicate<Map<String, Object>> test) {
        return where(kind, test).size();
    }

    /**
     * Removes the records of kind that pass test; returns how many went.
     */
    public int remove(String kind, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> list = mKinds.get(kind);
        if (list == null) {
            return 0;
        }
        int before = list.size();
        list.removeIf(test);
        return before - list.size();
    }

    /**
     * A new session token for the user (a record of kind "user").
     */
    public String newSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, user.get("id"));
        return token;
    }

    public Map<String, Object> userBySession(String token) {
        if (token == null || token.isEmpty() || !mSessions.containsKey(token)) {
            return null;
        }
        return byId("user", mSessions.get(token));
    }

    /**
     * Keeps an uploaded file and gives the URL it is served back at, on the given host.
     */
    public String keepUpload(String host, Request.Upload upload) {
        String name = upload.fileName == null ? "" : upload.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/standin-upload/" + (mUploads.size() + 1) + ext;
        mUploads.put(path, upload);
        return "https://" + host + path;
    }

    public Request.Upload upload(String path) {
        return mUploads.get(path);
    }

    // Reading record fields

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static String str(Map<String, Object> record, String key) {
        Object value = record == null ? null : record.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static long num(Map<String, Object> record, String key) {
        Object value = record == null ? null : record.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Adds delta to a count field; returns the new count.
     */
    public static long add(Map<String, Object> record, String key, long delta) {
        long value = num(record, key) + delta;
        record.put(key, value);
        return value;
    }

    /**
     * Page number page (from 1) of size records of list; an empty list past the end.
     */
    public static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            return new ArrayList<>(list);
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
