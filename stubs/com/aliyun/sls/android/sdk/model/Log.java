// Stand-in for Aliyun SLS (com.aliyun.sls, not served): one log record, its fields kept in memory.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        content.put(key, value);
    }

    public Map<String, Object> GetContent() {
        return new LinkedHashMap<String, Object>(content);
    }
}
