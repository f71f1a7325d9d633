/*
 * Holds the share parameters a page passes for a thread, all inside nativeMap: ids, poster and
 * share texts and images, favourite state, deletion right and the share platform. Values come in
 * with the object, and NativeMapBean offers getters only.
 */
package bbs.cehome.entity;

import java.util.List;

/**
 * 分享菜单：页面传来的帖子分享参数，都在 nativeMap 里。
 */
public class BbsShareEntity {

    /**
     * Stays null until set; reading fields through a null nativeMap throws.
     */
    private NativeMapBean nativeMap;

    public NativeMapBean getNativeMap() {
        return nativeMap;
    }

    public void setNativeMap(NativeMapBean nativeMap) {
        this.nativeMap = nativeMap;
    }

    public static class NativeMapBean {
        private String tid;
        private String posterImg;
        private String userName;
        private String avatar;
        /**
         * May be null as well as empty.
         */
        private List<String> tags;
        private String mUrl;
        private String shareUrl;
        private String shareTitle;
        private String shareContent;
        private String posterSummary;
        private String shareImageUrl;
        /**
         * Primitive, so an absent value reads as false.
         */
        private boolean canDelete;
        private String miniProgramImage;
        /** 收藏状态；没有时不显示收藏入口 */
        private Boolean isFavor;
        /**
         * A string held apart from the isFavor flag; this class does not keep the two in step.
         */
        private String favor;
        private String dateLineStr;
        private String money;
        private String shortVideoStatus;
        private String pageName;
        /** wx：小程序分享，wxFriends：微信好友 */
        private String sharePlatform;

        public String getTid() {
            return tid;
        }

        public String getPosterImg() {
            return posterImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getMUrl() {
            return mUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getPosterSummary() {
            return posterSummary;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public String getMiniProgramImage() {
            return miniProgramImage;
        }

        /**
         * Returns the boxed value, which may be null; unboxing it straight into a boolean throws
         * NullPointerException.
         */
        public Boolean isIsFavor() {
            return isFavor;
        }

        public String getFavor() {
            return favor;
        }

        public String getDateLineStr() {
            return dateLineStr;
        }

        public String getMoney() {
            return money;
        }

        public String getShortVideoStatus() {
            return shortVideoStatus;
        }

        public String getPageName() {
            return pageName;
        }

        /**
         * Returns the raw value, such as "wx" or "wxFriends"; other strings pass through
         * unchanged.
         */
        public String getSharePlatform() {
            return sharePlatform;
        }
    }
}
