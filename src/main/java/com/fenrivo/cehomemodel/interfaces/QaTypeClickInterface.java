/*
 * Callback that delivers a question-answer type string and a key string.
 */
package com.fenrivo.cehomemodel.interfaces;

/**
 * 问答类型点击事件的接口
 */
public interface QaTypeClickInterface {
    void onQaTypeInterface(String qaType, String key);
}
