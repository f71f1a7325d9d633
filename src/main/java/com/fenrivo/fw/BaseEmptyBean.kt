package com.fenrivo.fw

import java.io.Serializable

/**
 * 无数据返回的接口结果
 */
class BaseEmptyBean : Serializable, BaseBean
