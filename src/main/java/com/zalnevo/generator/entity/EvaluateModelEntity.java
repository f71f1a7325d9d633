/*
 * Pairs a mid string with a modelName string in a mutable bean; both start null under the
 * no-argument constructor, and the setters accept any value, null included.
 */
package com.zalnevo.generator.entity;

public class EvaluateModelEntity {

    private String mid;
    private String modelName;

    public EvaluateModelEntity() {
    }

    public EvaluateModelEntity(String mid, String modelName) {
        this.mid = mid;
        this.modelName = modelName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

}
