package standin;

import java.util.List;
import java.util.Map;

/**
 * The envelopes the app's response parsers read (FenrivoBasicResponse: "ret" 0 for success, "msg",
 * and the answer under "data"), and raw bytes for served files.
 */
public final class Reply {

    /**
     * Bytes sent as they are, with their content type.
     */
    public static final class Raw {
        final String contentType;
        final byte[] data;

        public Raw(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private Reply() {
    }

    public static Map<String, Object> ok(Object data) {
        return Json.map("ret", 0, "msg", "成功", "data", data);
    }

    public static Map<String, Object> ok() {
        return Json.map("ret", 0, "msg", "成功");
    }

    /**
     * The answer as the Retrofit stack reads it (FenrivoResponse<List<T>>: its callers take the
     * first item of "data"): the data of a successful envelope becomes a list of that one item,
     * or, where the item type is itself an envelope (ret, msg, data), of the whole envelope. A
     * failure envelope stays as it is.
     */
    @SuppressWarnings("unchecked")
    public static Object listed(Object answer, boolean envelopeItem) {
        if (!(answer instanceof Map) || !Store.same(((Map<String, Object>) answer).get("ret"), 0)) {
            return answer;
        }
        Map<String, Object> envelope = (Map<String, Object>) answer;
        Object data = envelope.get("data");
        return ok(List.of(envelopeItem ? envelope : data == null ? Json.map() : data));
    }

    public static Map<String, Object> fail(String msg) {
        return Json.map("ret", 1, "msg", msg);
    }
}
