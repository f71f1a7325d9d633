package com.sellevia.datalog

import com.orhanobut.logger.Logger

/**
 * The app's log: hands each line to Logger, whose adapter the Application set up.
 */
object LO {

    fun d(msg: String) = Logger.d(msg)

    fun i(msg: String) = Logger.i(msg)

    fun e(msg: String) = Logger.e(msg)
}
