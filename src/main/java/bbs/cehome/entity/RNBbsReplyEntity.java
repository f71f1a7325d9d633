/*
 * Read-only holder for reply parameters with no setters; nativeMap stays null unless the object
 * arrived with one, so check it before calling getTid or getTuid.
 */
package bbs.cehome.entity;

/**
 * 回帖/回答：页面传来的参数，nativeMap 里是帖子 id 和楼主 uid。
 */
public class RNBbsReplyEntity {

    private NativeMapBean nativeMap;

    public NativeMapBean getNativeMap() {
        return nativeMap;
    }

    public static class NativeMapBean {
        private String tid;
        private String tuid;

        public String getTid() {
            return tid;
        }

        public String getTuid() {
            return tuid;
        }
    }
}
