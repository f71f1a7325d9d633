/*
 * Holds one thread row in forty fields of its own: thirty-four Strings, a boxed Long, four ints
 * and a long. Values go in through the forty-argument constructor or through setters after the
 * empty one, and each getter returns its field unchanged. It extends BbsBasicThreadEntity, and
 * both constructors rely on that class's no-argument constructor being callable, since neither
 * names a super constructor. No method reads itemType or cacheTag, so any meaning they carry is
 * applied outside this class.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_HOME_NEW_THREAD_ENTITY" (fields as its callers use them).
 */
public class BbsHomeNewThreadEntity extends BbsBasicThreadEntity {

    /**
     * autoId is the one boxed numeric field and so may be null. itemType, imageSize, floor and
     * count are primitive ints and dbCreateTime a primitive long, all reading 0 until set.
     */
    private Long autoId;
    /**
     * cacheTag is plain text with no format rule here; grouping or clearing rows by it is done by
     * whoever compares the values.
     */
    private String cacheTag;
    private int itemType;
    private String tid;
    private String title;
    private String summary;
    private String image1;
    private String type1;
    private String image2;
    private String type2;
    private String image3;
    private String type3;
    /**
     * imageSize is stored as given, not counted from image1, image2 and image3, so it can disagree
     * with how many of those slots hold a value.
     */
    private int imageSize;
    private String datelineStr;
    /**
     * views, replies, praise and share are held as text; numeric use requires parsing, which
     * throws on null or non-numeric input.
     */
    private String views;
    private String replies;
    private String praise;
    private String isPraise;
    private String share;
    private String uid;
    /**
     * Spelled userName with a capital N, unlike the username field of the sibling thread entities,
     * so copying between them means pairing getUsername with setUserName by hand.
     */
    private String userName;
    private String avatar;
    private String lv;
    private String honor;
    private String stamp;
    /**
     * choiceListStr is held as a single String, with no parsing into parts here.
     */
    private String choiceListStr;
    private String threadUrl;
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;
    private long dbCreateTime;
    private String header;
    /**
     * floor and count are ints with no range check; negative values are stored as given.
     */
    private int floor;
    private int count;
    private String score;
    private String province;
    private String rank;
    private String threadType;
    /**
     * isDynamic is a String, not a boolean, so null, empty and other text each need handling by
     * the reader.
     */
    private String isDynamic;

    /**
     * Java inserts an implicit super() call, so BbsBasicThreadEntity must offer an accessible
     * no-argument constructor for this class to compile. All fields declared here start null or
     * zero.
     */
    public BbsHomeNewThreadEntity() {
    }

    /**
     * Assigns forty arguments in declaration order, after an implicit super(). Thirty-four are
     * Strings, so swapping neighbours such as image1 and type1 at positions 7 and 8 compiles and
     * stores each in the other's field. Only positions 1, 3, 13, 32, 34 and 35 are not String, and
     * even there an int passed at 32 widens to long silently.
     */
    public BbsHomeNewThreadEntity(Long autoId, String cacheTag, int itemType, String tid, String title, String summary, String image1, String type1, String image2, String type2, String image3, String type3, int imageSize, String datelineStr, String views, String replies, String praise, String isPraise, String share, String uid, String userName, String avatar, String lv, String honor, String stamp, String choiceListStr, String threadUrl, String davColor, String davImg, String davName, String tag, long dbCreateTime, String header, int floor, int count, String score, String province, String rank, String threadType, String isDynamic) {
        this.autoId = autoId;
        this.cacheTag = cacheTag;
        this.itemType = itemType;
        this.tid = tid;
        this.title = title;
        this.summary = summary;
        this.image1 = image1;
        this.type1 = type1;
        this.image2 = image2;
        this.type2 = type2;
        this.image3 = image3;
        this.type3 = type3;
        this.imageSize = imageSize;
        this.datelineStr = datelineStr;
        this.views = views;
        this.replies = replies;
        this.praise = praise;
        this.isPraise = isPraise;
        this.share = share;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.lv = lv;
        this.honor = honor;
        this.stamp = stamp;
        this.choiceListStr = choiceListStr;
        this.threadUrl = threadUrl;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.dbCreateTime = dbCreateTime;
        this.header = header;
        this.floor = floor;
        this.count = count;
        this.score = score;
        this.province = province;
        this.rank = rank;
        this.threadType = threadType;
        this.isDynamic = isDynamic;
    }

    /**
     * Returns null until an autoId has been set, so unboxing the result directly can throw
     * NullPointerException.
     */
    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    /**
     * Returns 0 when never set, which is indistinguishable from a stored 0.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The getter is getUserName, so reflection or bean tools see the property as userName.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getChoiceListStr() {
        return choiceListStr;
    }

    public void setChoiceListStr(String choiceListStr) {
        this.choiceListStr = choiceListStr;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getDavColor() {
        return davColor;
    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns 0 when never set; the value is stored as given, with no unit or epoch applied here.
     */
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getFloor() {
        return floor;
    }

    /**
     * Stores any int, including negatives; no range check is made.
     */
    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    /**
     * Returns the stored text; turning it into a boolean is left to the caller.
     */
    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

}
