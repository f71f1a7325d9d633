/*
 * Declares an empty bean type whose only role is to be a BaseBean.
 */
package com.fenrivo.devTools.model

import com.fenrivo.fw.BaseBean

class OwnerHeaderBean : BaseBean
