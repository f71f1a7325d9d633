package com.fenrivo.fw.exception

/**
 *  网络接口异常
 */
class ApiException(var msg : String, var ret : String) : Exception(msg)
