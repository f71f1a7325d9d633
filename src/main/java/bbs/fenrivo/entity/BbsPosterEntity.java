/*
 * Mutable bean for poster content: background, name, summary, contact details, region, device
 * count and other display strings. Most fields have getter and setter pairs. imgUrl, avatar and
 * davName have setters only, so their values can be read back only through reflection or
 * field-based serialization.
 */
package bbs.fenrivo.entity;

/**
 * 个人海报的内容（由接口解析）。
 */
public class BbsPosterEntity {
    private String bgImg;
    /**
     * The field is literally named getAge, so its accessors are getGetAge and setGetAge. Renaming
     * the field changes the key that a field-based parser expects.
     */
    private String getAge;
    private String username;
    private String summary;
    private String mobile;
    private String wxcode;
    private String province;
    private String city;
    /**
     * A count kept as a string, so it must be parsed before any arithmetic.
     */
    private String deviceCount;
    private String area;
    private String imgUrl;
    private String good;
    private String davName;
    private String avatar;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getGetAge() {
        return getAge;
    }

    public void setGetAge(String getAge) {
        this.getAge = getAge;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }
}
