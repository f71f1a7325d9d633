/*
 * Gives callers a new IoMainScheduler on each call, with the item type inferred.
 */
package com.fenrivo.rx

import com.sellevia.gcg.annotations.java.FwClassDesc

/**
 * 用途：获取RX的Transformer的工具方法
 */
@FwClassDesc("SCHEDULER_UTILS")
object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> = IoMainScheduler()
}
