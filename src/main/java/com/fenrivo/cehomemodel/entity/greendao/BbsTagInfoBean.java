/*
 * Public-field holder for a tag's details and counters, all kept as Strings.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsTagInfoBean {
    public String id;

    public String summary;

    public String struct;

    /**
     * categoryId, brandId and modelId start as empty strings instead of null, unlike the other
     * fields.
     */
    public String categoryId = "";

    public String brandId = "";

    public String modelId = "";

    public String name; // 标签名称

    public String nameIk;

    public String uid;

    public String  isImg;

    public String follow;//关注人数

    public String count;//帖子数

    public String views;//浏览数

    public String dateline; //创建时间

    public String typeId; //柴机农机id

    public String img;

    public String status;
}
