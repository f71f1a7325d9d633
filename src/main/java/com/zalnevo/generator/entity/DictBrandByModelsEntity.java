/*
 * Stores one row of five values (modelId, modelName, modelCreateTime, letter and brandId) in a
 * mutable bean. The numeric fields are primitives, so they can never be null and start at 0 after
 * the no-argument constructor. The two Strings start as null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_BRAND_BY_MODELS_ENTITY" (fields as its callers use them).
 */
public class DictBrandByModelsEntity {

    private int modelId;
    private String modelName;
    private long modelCreateTime;
    private String letter;
    /**
     * brandId is a plain int; no object reference or lookup is made from it here. An unset value
     * of 0 cannot be told apart from a real id of 0.
     */
    private int brandId;

    public DictBrandByModelsEntity() {
    }

    /**
     * modelId and brandId are both int, so passing them in swapped order compiles and stores them
     * in the wrong fields.
     */
    public DictBrandByModelsEntity(int modelId, String modelName, long modelCreateTime, String letter, int brandId) {
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelCreateTime = modelCreateTime;
        this.letter = letter;
        this.brandId = brandId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

}
