// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): the subscribed tags.
package com.meizu.cloud.pushsdk.platform.message;

import java.util.ArrayList;
import java.util.List;

public class SubTagsStatus {
    private final List<Object> tagList = new ArrayList<>();

    public List<Object> getTagList() {
        return tagList;
    }
}
