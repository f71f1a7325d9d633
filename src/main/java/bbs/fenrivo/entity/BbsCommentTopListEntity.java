package bbs.fenrivo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A top-level comment of a video with the first page of its replies, read by Gson. pageNo,
 * pageSize and total track the paging of the replies.
 */
public class BbsCommentTopListEntity implements Serializable {
    private String uid;
    private String tid;
    private String pid;
    private String username;
    private String avatar;
    private String datelineStr;
    private String message;
    private String praise;
    private String isPraise;
    private List<CommentListDTO> commentList = new ArrayList<>();
    private int pageNo;
    private int pageSize;
    private int total;

    /**
     * A reply to a comment.
     */
    public static class CommentListDTO implements Serializable {
        private String uid;
        private String toUid;
        private String tuid;
        private String tid;
        private String pid;
        private String username;
        private String toUsername;
        private String content;
        private String avatar;
        private String datelineStr;
        private String isPraise;

        public String getUid() {
            return uid;
        }

        public String getToUid() {
            return toUid;
        }

        public String getTuid() {
            return tuid;
        }

        public String getTid() {
            return tid;
        }

        public String getPid() {
            return pid;
        }

        public String getUsername() {
            return username;
        }

        public String getToUsername() {
            return toUsername;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDatelineStr() {
            return datelineStr;
        }

        public String getIsPraise() {
            return isPraise;
        }
    }

    public String getUid() {
        return uid;
    }

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public String getMessage() {
        return message;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public List<CommentListDTO> getCommentList() {
        return commentList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
