/*
 * Immutable event payload with a shop id, its new total score and the service item text, all fixed
 * by the constructor.
 */
package com.fenrivo.quavelia.model.entity.eventbus;

/**
 * 一家维修店的新评分（总分和各项服务的分），维修店列表收 tag "repairScore" 的这种事件。
 */
public class RepairScoreEntity {
    private final int id;
    private final double score;
    private final String serviceItem;

    public RepairScoreEntity(int id, double score, String serviceItem) {
        this.id = id;
        this.score = score;
        this.serviceItem = serviceItem;
    }

    public int getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public String getServiceItem() {
        return serviceItem;
    }
}
