package standin;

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

    public static Map<String, Object> fail(String msg) {
        return Json.map("ret", 1, "msg", msg);
    }
}
