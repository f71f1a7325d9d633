package com.fenrivo.fw

/**
 * cate, desc and isRelease match the fields of FenrivoUrl; isCode defaults to true.
 */
data class HostUrlBean (var url : String , var cate : String ,var desc : String ,var isRelease : Boolean, var isCode:Boolean= true, var isCheck : Boolean = false)
