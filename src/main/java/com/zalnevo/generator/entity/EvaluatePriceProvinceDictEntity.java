/*
 * Pairs a pid string with a name string; nothing checks either value. Without equals or hashCode,
 * two instances holding the same pair are not equal.
 */
package com.zalnevo.generator.entity;

public class EvaluatePriceProvinceDictEntity {

    private String pid;
    private String name;

    public EvaluatePriceProvinceDictEntity() {
    }

    public EvaluatePriceProvinceDictEntity(String pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
