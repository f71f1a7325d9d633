/*
 * Empty open class carrying only a descriptor annotation; subclasses inherit nothing.
 */
package com.fenrivo.common

import com.sellevia.gcg.annotations.java.FwClassDesc

@FwClassDesc("BASE_HTTP_MODEL")
open class BaseHttpModel {

}
