package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "HOT_WORDS_MODEL" (fields as its callers use them).
 */
public class HotWordsModel {

    private Long autoId;

    public HotWordsModel() {
    }

    public HotWordsModel(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}
