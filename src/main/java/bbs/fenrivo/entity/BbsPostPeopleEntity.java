/*
 * Mutable bean for a personal poster: the background image, tag, name, summary, contact details,
 * region, image URL and slogan, plus two lists of options. Every field has a getter and setter
 * with no checks and no copying. Serializable lets the whole object go into an Intent extra, which
 * works only if the list instances stored are themselves serializable.
 */
package bbs.fenrivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 个人名片海报的内容与可选的背景图、简介（由接口解析，也随 Intent 传递）。
 */
public class BbsPostPeopleEntity implements Serializable {
    private String bgImg;
    private String tag;
    private String username;
    private String summary;
    /**
     * mobile and wxcode are plain strings, and nothing here checks their format.
     */
    private String mobile;
    private String wxcode;
    /**
     * province, city and area are separate fields, so code joining them for display must cope with
     * any of them being null.
     */
    private String province;
    private String city;
    private String area;
    private String imgUrl;
    private String slogan;
    /**
     * A list of background images. bgImg is a separate single value, and nothing here ties it to
     * an entry in this list.
     */
    private List<String> bgImgConfig;
    /**
     * Stored and returned as the same list object with no copy, so a caller's later changes to
     * that list show up here.
     */
    private List<String> summaryConfig;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public List<String> getBgImgConfig() {
        return bgImgConfig;
    }

    public void setBgImgConfig(List<String> bgImgConfig) {
        this.bgImgConfig = bgImgConfig;
    }

    public List<String> getSummaryConfig() {
        return summaryConfig;
    }

    public void setSummaryConfig(List<String> summaryConfig) {
        this.summaryConfig = summaryConfig;
    }
}
