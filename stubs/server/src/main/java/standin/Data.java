package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The reference data the app only reads (boards and their groups, brands, categories, models,
 * provinces and cities, dictionaries, banners), from data.json beside the program: one list of
 * records per kind.
 */
public final class Data {
    private final Map<String, List<Map<String, Object>>> mKinds;

    private Data(Map<String, List<Map<String, Object>>> kinds) {
        mKinds = kinds;
    }

    static Data load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        @SuppressWarnings("unchecked")
        Map<String, List<Map<String, Object>>> kinds = (Map<String, List<Map<String, Object>>>) Json.parse(text);
        return new Data(kinds);
    }

    /**
     * The records of one kind (a copy of the list; the records themselves are shared).
     */
    public List<Map<String, Object>> list(String kind) {
        List<Map<String, Object>> list = mKinds.get(kind);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public Map<String, Object> find(String kind, String key, Object value) {
        for (Map<String, Object> record : list(kind)) {
            if (Store.same(record.get(key), value)) {
                return record;
            }
        }
        return null;
    }
}
