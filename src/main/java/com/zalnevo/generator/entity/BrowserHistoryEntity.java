/*
 * Holds one record of thirty values as a mutable bean. Callers either pass every value to the
 * all-argument constructor or start from the no-argument constructor and call setters one at a
 * time. Nothing here checks, converts or derives a value, so each getter returns exactly what the
 * constructor or the last setter stored. Every field is a boxed type or a String, so any value
 * never set reads back as null rather than 0 or false.
 */
package com.zalnevo.generator.entity;

public class BrowserHistoryEntity {

    /**
     * Except for id, each field name starts with a capital letter while its accessors use the
     * usual get/set form. JavaBeans introspection therefore sees the property operateTime, but
     * anything that works on field names directly sees OperateTime.
     */
    private Long OperateTime;
    private Long id;
    private Integer EqId;
    private String Category;
    private String Brand;
    private String Model;
    /**
     * Price is kept as text, not as a number. Nothing in this class parses or formats it, so its
     * format is whatever the caller stored.
     */
    private String Price;
    private String Province;
    private String City;
    /**
     * Outdate is a String while Buydate on the next line is a Long. Nothing here converts between
     * the two, so any comparison or ordering has to convert them first.
     */
    private String Outdate;
    private Long Buydate;
    /**
     * StatusId and Status are set independently, and the class does nothing to keep them
     * consistent. The same holds for InspectStatus with InspectStatusName, LevelId with LevelName,
     * and UpdateTime with UpdateTimeStr.
     */
    private Integer StatusId;
    private String Status;
    /**
     * The image paths are three separate String fields, not a collection. Storing a fourth needs a
     * new field, constructor parameter and accessor pair.
     */
    private String Imagepathone;
    private String Imagepathtwo;
    private String Imagepaththree;
    private Integer Percent;
    private Integer ParamBrandId;
    private Integer ParamCategoryId;
    private Integer InspectStatus;
    private String InspectStatusName;
    private Integer Hours;
    private String HttpUrl;
    private Long UpdateTime;
    private String UpdateTimeStr;
    private Long ModelCreateTime;
    private Integer LevelId;
    private String LevelName;
    /**
     * Both flags are Boolean rather than boolean, so each can be true, false or null.
     */
    private Boolean IsInspect;
    private Boolean IsQuality;

    /**
     * Leaves all thirty fields null.
     */
    public BrowserHistoryEntity() {
    }

    /**
     * Arguments are assigned strictly by position. Category, Brand, Model, Price, Province and
     * City are six String parameters in a row, and Outdate follows Buydate's neighbour, so
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public BrowserHistoryEntity(Long OperateTime, Long id, Integer EqId, String Category, String Brand, String Model, String Price, String Province, String City, String Outdate, Long Buydate, Integer StatusId, String Status, String Imagepathone, String Imagepathtwo, String Imagepaththree, Integer Percent, Integer ParamBrandId, Integer ParamCategoryId, Integer InspectStatus, String InspectStatusName, Integer Hours, String HttpUrl, Long UpdateTime, String UpdateTimeStr, Long ModelCreateTime, Integer LevelId, String LevelName, Boolean IsInspect, Boolean IsQuality) {
        this.OperateTime = OperateTime;
        this.id = id;
        this.EqId = EqId;
        this.Category = Category;
        this.Brand = Brand;
        this.Model = Model;
        this.Price = Price;
        this.Province = Province;
        this.City = City;
        this.Outdate = Outdate;
        this.Buydate = Buydate;
        this.StatusId = StatusId;
        this.Status = Status;
        this.Imagepathone = Imagepathone;
        this.Imagepathtwo = Imagepathtwo;
        this.Imagepaththree = Imagepaththree;
        this.Percent = Percent;
        this.ParamBrandId = ParamBrandId;
        this.ParamCategoryId = ParamCategoryId;
        this.InspectStatus = InspectStatus;
        this.InspectStatusName = InspectStatusName;
        this.Hours = Hours;
        this.HttpUrl = HttpUrl;
        this.UpdateTime = UpdateTime;
        this.UpdateTimeStr = UpdateTimeStr;
        this.ModelCreateTime = ModelCreateTime;
        this.LevelId = LevelId;
        this.LevelName = LevelName;
        this.IsInspect = IsInspect;
        this.IsQuality = IsQuality;
    }

    /**
     * Each accessor pair below only reads or writes its one field, with no copying or validation.
     */
    public Long getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(Long OperateTime) {
        this.OperateTime = OperateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getEqId() {
        return EqId;
    }

    public void setEqId(Integer EqId) {
        this.EqId = EqId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getOutdate() {
        return Outdate;
    }

    public void setOutdate(String Outdate) {
        this.Outdate = Outdate;
    }

    public Long getBuydate() {
        return Buydate;
    }

    public void setBuydate(Long Buydate) {
        this.Buydate = Buydate;
    }

    public Integer getStatusId() {
        return StatusId;
    }

    public void setStatusId(Integer StatusId) {
        this.StatusId = StatusId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getImagepathone() {
        return Imagepathone;
    }

    public void setImagepathone(String Imagepathone) {
        this.Imagepathone = Imagepathone;
    }

    public String getImagepathtwo() {
        return Imagepathtwo;
    }

    public void setImagepathtwo(String Imagepathtwo) {
        this.Imagepathtwo = Imagepathtwo;
    }

    public String getImagepaththree() {
        return Imagepaththree;
    }

    public void setImagepaththree(String Imagepaththree) {
        this.Imagepaththree = Imagepaththree;
    }

    public Integer getPercent() {
        return Percent;
    }

    public void setPercent(Integer Percent) {
        this.Percent = Percent;
    }

    public Integer getParamBrandId() {
        return ParamBrandId;
    }

    public void setParamBrandId(Integer ParamBrandId) {
        this.ParamBrandId = ParamBrandId;
    }

    public Integer getParamCategoryId() {
        return ParamCategoryId;
    }

    public void setParamCategoryId(Integer ParamCategoryId) {
        this.ParamCategoryId = ParamCategoryId;
    }

    public Integer getInspectStatus() {
        return InspectStatus;
    }

    public void setInspectStatus(Integer InspectStatus) {
        this.InspectStatus = InspectStatus;
    }

    public String getInspectStatusName() {
        return InspectStatusName;
    }

    public void setInspectStatusName(String InspectStatusName) {
        this.InspectStatusName = InspectStatusName;
    }

    public Integer getHours() {
        return Hours;
    }

    public void setHours(Integer Hours) {
        this.Hours = Hours;
    }

    public String getHttpUrl() {
        return HttpUrl;
    }

    public void setHttpUrl(String HttpUrl) {
        this.HttpUrl = HttpUrl;
    }

    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateTimeStr() {
        return UpdateTimeStr;
    }

    public void setUpdateTimeStr(String UpdateTimeStr) {
        this.UpdateTimeStr = UpdateTimeStr;
    }

    public Long getModelCreateTime() {
        return ModelCreateTime;
    }

    public void setModelCreateTime(Long ModelCreateTime) {
        this.ModelCreateTime = ModelCreateTime;
    }

    public Integer getLevelId() {
        return LevelId;
    }

    public void setLevelId(Integer LevelId) {
        this.LevelId = LevelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    /**
     * Returns the Boolean as stored. An unset entity gives null, so a test such as if
     * (entity.getIsInspect()) throws NullPointerException when it unboxes. JavaBeans maps this
     * getter to the property isInspect.
     */
    public Boolean getIsInspect() {
        return IsInspect;
    }

    public void setIsInspect(Boolean IsInspect) {
        this.IsInspect = IsInspect;
    }

    public Boolean getIsQuality() {
        return IsQuality;
    }

    public void setIsQuality(Boolean IsQuality) {
        this.IsQuality = IsQuality;
    }

}
