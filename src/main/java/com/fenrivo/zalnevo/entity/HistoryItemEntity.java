/*
 * A snapshot of one viewed equipment item: id, title, price text, image and page addresses,
 * viewing time and two click flags. All of these are set only through the constructor, since no
 * setters exist. Serializable so the whole record can be stored.
 */
package com.fenrivo.zalnevo.entity;

import java.io.Serializable;

/**
 * 最后一次浏览的设备 (kept by ZalneVoGlobal.saveLastBrowseHistory).
 */
public class HistoryItemEntity implements Serializable {
    private int eqId;
    private String title;
    private String price;
    private String imgUrl;
    private String carUrl;
    private long browseTime;
    private boolean isClick;
    private boolean isSimilarClick;

    public HistoryItemEntity(int eqId, String title, String price, String imgUrl, String carUrl, long browseTime, boolean isClick, boolean isSimilarClick) {
        this.eqId = eqId;
        this.title = title;
        this.price = price;
        this.imgUrl = imgUrl;
        this.carUrl = carUrl;
        this.browseTime = browseTime;
        this.isClick = isClick;
        this.isSimilarClick = isSimilarClick;
    }
}
