/*
 * Declares a BaseBean type with no fields or behaviour.
 */
package com.fenrivo.common;

import com.fenrivo.fw.BaseBean;

public class EmptyBean implements BaseBean {
}
