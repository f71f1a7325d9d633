// Stand-in for RxVolley's HttpParams (com.kymjs.rxvolley, not served by the registry): the form
// fields and file parts of one request. A later put under the same key replaces the earlier one.
package com.kymjs.rxvolley.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {

    /**
     * One file part of a multipart body.
     */
    public static final class FilePart {
        public final byte[] data;
        public final String contentType;
        public final String fileName;

        FilePart(byte[] data, String contentType, String fileName) {
            this.data = data;
            this.contentType = contentType;
            this.fileName = fileName;
        }
    }

    private final Map<String, String> mUrlParams = new LinkedHashMap<>();
    private final Map<String, FilePart> mFileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        mUrlParams.put(key, value == null ? "" : value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, byte[] data, String contentType, String fileName) {
        mFileParams.put(key, new FilePart(data, contentType, fileName));
    }

    public Map<String, String> getUrlParams() {
        return mUrlParams;
    }

    public Map<String, FilePart> getFileParams() {
        return mFileParams;
    }
}
