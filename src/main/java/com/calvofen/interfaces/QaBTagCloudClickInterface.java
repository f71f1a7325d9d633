/*
 * Callback for tag cloud clicks, receiving an integer type and a payload object.
 */
package com.calvofen.interfaces;

/**
 * 标签点击接口
 */
public interface QaBTagCloudClickInterface {
    void onQaBTagCloudClick(int type, Object o);
}
