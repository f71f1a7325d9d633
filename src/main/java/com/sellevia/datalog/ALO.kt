package com.sellevia.datalog

import com.aliyun.sls.android.sdk.model.Log

/**
 * Stand-in for the app's Aliyun log uploader (Aliyun SLS, a log service that can't be had here).
 * Nothing in the program sets one up, so getInstance() answers null and no record is sent.
 */
class ALO private constructor() {

    fun asyncUploadLog(topic: String, log: Log) {
    }

    companion object {
        private var instance: ALO? = null

        fun getInstance(): ALO? = instance
    }
}
