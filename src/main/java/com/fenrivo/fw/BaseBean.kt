package com.fenrivo.fw

/**
 * 所有接口数据实体的标记接口
 */
interface BaseBean
