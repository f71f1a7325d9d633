/*
 * Holds the seven string properties of one getAliyunSts reply entry, from Endpoint to Expiration,
 * all mutable and set through the constructor; it is Serializable and a BaseBean.
 */
package com.fenrivo.app.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray
import java.io.Serializable

@MethodDescArray(value = [MethodDesc(classNamePrex = "AppConfigure", packageName = "com.fenrivo.quavelia", methodName = "getAliyunSts", url = "app/aliyun/getSts", requestType = "GET", allParam = "", hostCate = "SOLAR", withMVP = false)])
class AliyunLogBean(var Endpoint:String, var LogProject:String, var LogStore:String, var AccessKeyId:String
                    , var AccessKeySecret:String, var SecurityToken:String, var Expiration:String): Serializable, BaseBean
