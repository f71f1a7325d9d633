package com.fenrivo.devhelper.pandora.ui

import com.fenrivo.URLConstants

/**
 * What the developer tools' pages share: the class whose @FenrivoUrl fields list the hosts.
 */
object Dispatcher {

    var hostUrlClass: Class<*> = URLConstants::class.java
}
