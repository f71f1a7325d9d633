package com.zalnevo.generator.entity;

public class EvaluateHistoryRecordEntity {

    private long modelCreateTime;
    private String id;

    public EvaluateHistoryRecordEntity() {
    }

    public EvaluateHistoryRecordEntity(long modelCreateTime, String id) {
        this.modelCreateTime = modelCreateTime;
        this.id = id;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
