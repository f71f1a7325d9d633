/*
 * One callback shape, two int codes and an untyped payload, that different callers reuse.
 */
package com.fenrivo.utils;

/**
 * 通用回调：两个整数（结果码、附加码）和一个数据对象，含义由各调用处约定。
 */
public interface BbsGeneralCallback {
    void onGeneralCallback(int code, int subCode, Object data);
}
