/*
 * Integer ids that name data-binding variables, such as the layout's data variable.
 */
package com.fenrivo.job;

public class BR {

    /**
     * Id 0 means every property at once when change notices are sent.
     */
    public static final int _all = 0;

    public static final int data = 1;
}
