package com.fenrivo.kt

/**
 * Date fields an expression can pick out, down to star sign.
 */
private enum class DateExpr {
    YEAR,       //年
    MONTH,      //月
    DAY,        //日
    HOUR,       //小时
    MINUTE,     //分钟
    SECOND,     //秒

    WEEK,       //周这月是第N周
    DAY_YEAR,   //天是今年的第N天
    WEEK_YEAR,  //这年的第W周
    CONSTELLATION   //星座
}
