package com.fenrivo.job.entity;

/**
 * 列表筛选里的一个标签（点击回调中传递）。
 */
public class LabelEntity {
}
