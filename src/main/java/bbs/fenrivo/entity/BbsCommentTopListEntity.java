/*
 * Holds a top-level comment's author, text, praise count and praise state, plus the replies loaded
 * so far and the paging state for loading more. Most fields have getters only. praise, isPraise,
 * total, pageNo and pageSize also have setters, so a caller can update likes and paging after each
 * load. commentList starts empty and has no setter, so replies are added through the list that
 * getCommentList returns.
 */
package bbs.fenrivo.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频的一条一级评论和它已展开的回复（由 Gson 按字段名解析）。
 * 回复按页展开：pageNo 从 1 起，每页 pageSize 条，total 为服务器上的回复总数。
 */
public class BbsCommentTopListEntity {
    private String uid;
    private String tid;
    private String pid;
    private String tuid;
    private String username;
    private String avatar;
    private String datelineStr;
    private String message;
    /**
     * A count kept as a string. setPraise and setIsPraise let a like change be shown on this
     * object without parsing it again.
     */
    private String praise;
    //"1" 已赞
    private String isPraise;
    /**
     * Starts as an empty list, so getCommentList is not null for an object built by its
     * constructor. The getter returns this same list rather than a copy, so appending to it
     * changes this entity.
     */
    private List<CommentListDTO> commentList = new ArrayList<>();
    private int total;
    /**
     * With the defaults, page n covers replies (n-1)*5+1 to n*5, so page 2 holds replies 6 to 10.
     * More replies remain while pageNo*pageSize is below total.
     */
    private int pageNo = 1;
    private int pageSize = 5;

    public String getUid() {
        return uid;
    }

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getTuid() {
        return tuid;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    /**
     * 一条回复
     */
    public static class CommentListDTO {
        private String tid;
        private String pid;
        private String uid;
        private String username;
        /**
         * toUid and toUsername hold the user being answered, kept apart from uid and username,
         * which belong to the reply's author.
         */
        private String toUid;
        private String toUsername;
        private String avatar;
        private String content;
        private String datelineStr;

        public String getTid() {
            return tid;
        }

        public String getPid() {
            return pid;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getToUid() {
            return toUid;
        }

        public String getToUsername() {
            return toUsername;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDatelineStr() {
            return datelineStr;
        }
    }
}
