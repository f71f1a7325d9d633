/*
 * Serializable holder for a cached version number, status and data string.
 */
package bbs.fenrivo.presenter

import java.io.Serializable

open class PrefData : Serializable {
    var cachedVersion: Int = 0
    var cachedStatus: String = ""
    var cachedData: String = ""
}
