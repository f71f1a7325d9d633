/*
 * Declares an empty type whose only content is implementing BaseBean.
 */
package com.fenrivo.ownerservice.entity

import com.fenrivo.fw.BaseBean

class OwnerHeaderBean:BaseBean {
}
