/*
 * A wrapper whose only field is nativeMap. Both classes have getters only and no setters, so
 * values arrive only through field-based parsing.
 */
package bbs.fenrivo.entity;

/**
 * 评论：页面传来的参数，nativeMap 里是帖子 id、回帖 id、被评论的评论 id 和被评论人。
 */
public class RNBbsCommentEntity {

    private NativeMapBean nativeMap;

    public NativeMapBean getNativeMap() {
        return nativeMap;
    }

    public static class NativeMapBean {
        private String tid;
        private String pid;
        /**
         * An int, unlike the string ids, so a value absent from the parsed data reads as 0.
         */
        private int commentid;
        private String toUid;
        private String toUsername;

        public String getTid() {
            return tid;
        }

        public String getPid() {
            return pid;
        }

        public int getCommentid() {
            return commentid;
        }

        public String getToUid() {
            return toUid;
        }

        public String getToUsername() {
            return toUsername;
        }
    }
}
