package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 热门问题分类model数据库
 * 
 */
@Entity
public class QAQuestionTypesByHotModelEntity {
    //数据库主键
    @Id(autoincrement = true)
    private Long autoId;
    //分类id
    private String key;
    //分类名称
    private String value;
    //是否选择
    private boolean isCheck;

    //数据库存储save的时间
    private long dbCreateTime;


    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Generated(hash = 808778892)
    public QAQuestionTypesByHotModelEntity(Long autoId, String key, String value,
            boolean isCheck, long dbCreateTime) {
        this.autoId = autoId;
        this.key = key;
        this.value = value;
        this.isCheck = isCheck;
        this.dbCreateTime = dbCreateTime;
    }

    @Generated(hash = 273888889)
    public QAQuestionTypesByHotModelEntity() {
    }


}
