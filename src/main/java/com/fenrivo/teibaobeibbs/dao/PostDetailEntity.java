/*
 * Holds the values of one post as twenty-five boxed fields with a getter and setter for each.
 * Every field is a wrapper type or String, so any of them can be null, including id. The full
 * constructor takes all fields in declaration order, from id to CreateTime. The other two
 * constructors leave every field except at most id null.
 */
package com.fenrivo.teibaobeibbs.dao;

/**
 * A plain value holder with no logic beyond field access. Any validation or defaulting has to
 * happen in the code that fills it.
 */
public class PostDetailEntity {

    /**
     * The only field set by the single-argument constructor, and the first argument of the full
     * constructor.
     */
    private Long id;
    /**
     * Stored apart from AuthorId below. The two fields are independent, and neither constructor
     * copies one into the other.
     */
    private Integer ParamAuthorId;
    private Integer Tid;
    private Integer Pid;
    private Integer Fid;
    private String Fname;
    /**
     * Declared in lower case, unlike the other fields, but its accessors are getFirst and
     * setFirst. Code that finds fields by name must use "first".
     */
    private Integer first;
    private String Title;
    private String ThreadUrl;
    private String PostUrl;
    private String Author;
    private Integer AuthorId;
    private String GroupName;
    private String Avatar;
    /**
     * DateLine is a Long, like id and CreateTime. All other numeric fields are Integer.
     */
    private Long DateLine;
    private String Message;
    private Integer Digest;
    private Integer Views;
    private Integer Replies;
    private String Quoteuser;
    private String QuoteMsg;
    /**
     * Floor is a String, not an Integer, so it is not compared or sorted numerically unless a
     * caller parses it.
     */
    private String Floor;
    private Integer Favor;
    private Integer TotalPage;
    /**
     * The last field and the last constructor parameter.
     */
    private Long CreateTime;

    /**
     * Leaves every field null, so the setters can fill it field by field.
     */
    public PostDetailEntity() {
    }

    /**
     * Sets only id. The other twenty-four fields remain null.
     */
    public PostDetailEntity(Long id) {
        this.id = id;
    }

    /**
     * The twenty-five parameters follow field declaration order. Several adjacent parameters share
     * a type, such as Tid, Pid and Fid, all Integer, so passing them in the wrong order compiles
     * and silently stores values in the wrong fields.
     */
    public PostDetailEntity(Long id, Integer ParamAuthorId, Integer Tid, Integer Pid, Integer Fid, String Fname, Integer first, String Title, String ThreadUrl, String PostUrl, String Author, Integer AuthorId, String GroupName, String Avatar, Long DateLine, String Message, Integer Digest, Integer Views, Integer Replies, String Quoteuser, String QuoteMsg, String Floor, Integer Favor, Integer TotalPage, Long CreateTime) {
        this.id = id;
        this.ParamAuthorId = ParamAuthorId;
        this.Tid = Tid;
        this.Pid = Pid;
        this.Fid = Fid;
        this.Fname = Fname;
        this.first = first;
        this.Title = Title;
        this.ThreadUrl = ThreadUrl;
        this.PostUrl = PostUrl;
        this.Author = Author;
        this.AuthorId = AuthorId;
        this.GroupName = GroupName;
        this.Avatar = Avatar;
        this.DateLine = DateLine;
        this.Message = Message;
        this.Digest = Digest;
        this.Views = Views;
        this.Replies = Replies;
        this.Quoteuser = Quoteuser;
        this.QuoteMsg = QuoteMsg;
        this.Floor = Floor;
        this.Favor = Favor;
        this.TotalPage = TotalPage;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getParamAuthorId() {
        return ParamAuthorId;
    }

    public void setParamAuthorId(Integer ParamAuthorId) {
        this.ParamAuthorId = ParamAuthorId;
    }

    public Integer getTid() {
        return Tid;
    }

    public void setTid(Integer Tid) {
        this.Tid = Tid;
    }

    public Integer getPid() {
        return Pid;
    }

    public void setPid(Integer Pid) {
        this.Pid = Pid;
    }

    public Integer getFid() {
        return Fid;
    }

    public void setFid(Integer Fid) {
        this.Fid = Fid;
    }

    public String getFname() {
        return Fname;
    }

    public void setFname(String Fname) {
        this.Fname = Fname;
    }

    /**
     * Returns the lower-case first field, which may be null.
     */
    public Integer getFirst() {
        return first;
    }

    public void setFirst(Integer first) {
        this.first = first;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getThreadUrl() {
        return ThreadUrl;
    }

    public void setThreadUrl(String ThreadUrl) {
        this.ThreadUrl = ThreadUrl;
    }

    public String getPostUrl() {
        return PostUrl;
    }

    public void setPostUrl(String PostUrl) {
        this.PostUrl = PostUrl;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public Integer getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(Integer AuthorId) {
        this.AuthorId = AuthorId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public Long getDateLine() {
        return DateLine;
    }

    public void setDateLine(Long DateLine) {
        this.DateLine = DateLine;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Integer getDigest() {
        return Digest;
    }

    public void setDigest(Integer Digest) {
        this.Digest = Digest;
    }

    public Integer getViews() {
        return Views;
    }

    public void setViews(Integer Views) {
        this.Views = Views;
    }

    public Integer getReplies() {
        return Replies;
    }

    public void setReplies(Integer Replies) {
        this.Replies = Replies;
    }

    public String getQuoteuser() {
        return Quoteuser;
    }

    public void setQuoteuser(String Quoteuser) {
        this.Quoteuser = Quoteuser;
    }

    public String getQuoteMsg() {
        return QuoteMsg;
    }

    public void setQuoteMsg(String QuoteMsg) {
        this.QuoteMsg = QuoteMsg;
    }

    /**
     * Returns the text value as stored, with no conversion to a number.
     */
    public String getFloor() {
        return Floor;
    }

    public void setFloor(String Floor) {
        this.Floor = Floor;
    }

    public Integer getFavor() {
        return Favor;
    }

    public void setFavor(Integer Favor) {
        this.Favor = Favor;
    }

    /**
     * Returns whatever the last constructor or setter call stored, possibly null. Nothing here
     * computes it.
     */
    public Integer getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(Integer TotalPage) {
        this.TotalPage = TotalPage;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
